/*
 * Superclass of AppTourActivity that injects its members when its context becomes available. The
 * constructor adds a listener that calls inject(). inject() casts the held component to
 * AppTourActivity_GeneratedInjector and passes this activity to it.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppTourActivity extends BaseActivity {
  /**
   * Guards inject(). It is false only until the first call.
   */
  private boolean injected = false;

  Hilt_AppTourActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_AppTourActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is set first, so an exception from the cast chain leaves injection permanently
      // skipped.
      injected = true;
      ((AppTourActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAppTourActivity((AppTourActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
