/*
 * Superclass of DocumentCenterActivity that injects its members once its context is available. The
 * constructor registers a listener. The listener calls inject(), which fetches the component this
 * activity holds, casts it to DocumentCenterActivity_GeneratedInjector and hands it the activity.
 */
package com.ixbedor.mobile30.feature.document_center;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DocumentCenterActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DocumentCenterActivity() {
    // The listener is registered at construction, so it is in place before the context becomes
    // available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_DocumentCenterActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is set before the cast chain. If this activity is not a
      // GeneratedComponentManagerHolder, the chain throws ClassCastException and the attempt is
      // not retried.
      injected = true;
      ((DocumentCenterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDocumentCenterActivity((DocumentCenterActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
