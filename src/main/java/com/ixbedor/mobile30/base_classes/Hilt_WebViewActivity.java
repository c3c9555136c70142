/*
 * Hilt base for WebViewActivity that injects its fields through the generated component once the
 * context is available, and does so at most once.
 */
package com.ixbedor.mobile30.base_classes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt activity
 */
 public abstract class Hilt_WebViewActivity extends BaseActivity {
  /**
   * Set on the first inject call so that later calls return early.
   */
  private boolean injected2 = false;

  Hilt_WebViewActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Fires when the activity receives its context during onCreate, so injected fields are ready
    // before the activity's own setup.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
      inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected2) {
      return;
    }
    injected2 = true;
    ((WebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWebViewActivity(((WebViewActivity)UnsafeCasts.unsafeCast(this)));
  }
}
