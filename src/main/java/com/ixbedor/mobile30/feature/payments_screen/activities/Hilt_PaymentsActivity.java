/*
 * Abstract BaseActivity subclass that injects PaymentsActivity's members once, driven by a
 * context-available listener its constructor registers.
 */
package com.ixbedor.mobile30.feature.payments_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for PaymentsActivity; the component comes from UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder.
 */
public abstract class Hilt_PaymentsActivity extends BaseActivity {
  /**
   * Set before the injector runs, so inject works at most once per instance.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so any subclass has to sit in this package.
   */
  Hilt_PaymentsActivity() {
    super();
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

  /**
   * Overrides BaseActivity's inject; the explicit cast throws ClassCastException unless this
   * instance implements GeneratedComponentManagerHolder.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentsActivity((PaymentsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
