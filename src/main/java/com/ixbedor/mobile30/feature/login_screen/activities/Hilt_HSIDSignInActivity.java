/*
 * Superclass of HSIDSignInActivity, built on WebViewActivity, that injects its members once the
 * context is available. A constructor-registered listener calls inject(). inject() casts the held
 * component to HSIDSignInActivity_GeneratedInjector and passes this activity.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HSIDSignInActivity extends WebViewActivity {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one.
   */
  Hilt_HSIDSignInActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_HSIDSignInActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // Set before the cast chain. If it throws, the failed injection is not retried.
      injected = true;
      ((HSIDSignInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHSIDSignInActivity((HSIDSignInActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
