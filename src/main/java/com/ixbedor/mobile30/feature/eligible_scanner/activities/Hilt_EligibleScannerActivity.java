package com.ixbedor.mobile30.feature.eligible_scanner.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import s7.c_2;
import s7.e;

/**
 * Base for EligibleScannerActivity; injection happens on the first context-available callback.
 */
public abstract class Hilt_EligibleScannerActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EligibleScannerActivity() {
    // Registered here so the listener exists before onCreate dispatches context availability.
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
      // The flag is set before the call, so an injection that throws is not attempted again.
      injected = true;
      ((EligibleScannerActivity_GeneratedInjector) ((c_2) e.a(this)).a()).injectEligibleScannerActivity((EligibleScannerActivity) e.a(this));
    }
  }
}
