/*
 * Superclass of EligibleScannerActivity that injects its members once its context is available. A
 * listener added in the constructor calls inject(). inject() casts the activity's held component
 * to EligibleScannerActivity_GeneratedInjector and passes the activity in.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EligibleScannerActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one.
   */
  Hilt_EligibleScannerActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_EligibleScannerActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is set before the casts. If a cast throws ClassCastException, the failed
      // injection is not repeated.
      injected = true;
      ((EligibleScannerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEligibleScannerActivity((EligibleScannerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
