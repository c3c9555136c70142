package com.ixbedor.mobile30.base_classes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import s7.c_2;
import s7.e;

/**
 * Hilt activity
 */
 public abstract class Hilt_WebViewActivity extends BaseActivity {
  /**
   * Keeps injection to a single run even if the context callback and an explicit call both arrive.
   */
  private boolean injected2 = false;

  Hilt_WebViewActivity() {
    // Defers injection until the activity's context is available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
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
    ((WebViewActivity_GeneratedInjector) ((c_2) e.a(this)).a()).injectWebViewActivity(((WebViewActivity)e.a(this)));
  }
}
