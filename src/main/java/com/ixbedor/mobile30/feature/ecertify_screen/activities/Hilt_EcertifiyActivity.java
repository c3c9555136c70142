/*
 * Superclass of EcertifiyActivity that injects its members when a context-available listener,
 * added in the constructor, calls inject(). inject() casts the held component to
 * EcertifiyActivity_GeneratedInjector and passes this activity to it.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EcertifiyActivity extends BaseActivity {
  /**
   * Stays false until the first inject() call, then blocks every later call.
   */
  private boolean injected = false;

  Hilt_EcertifiyActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_EcertifiyActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is flipped first. If either explicit cast throws, a later call will not try
      // again.
      injected = true;
      ((EcertifiyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEcertifiyActivity((EcertifiyActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
