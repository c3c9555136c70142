/*
 * Abstract BaseActivity subclass that injects PayeesActivity's members exactly once, triggered by
 * a context-available listener that its constructor registers.
 */
package com.ixbedor.mobile30.feature.payees.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for PayeesActivity; the component comes from UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder.
 */
public abstract class Hilt_PayeesActivity extends BaseActivity {
  /**
   * Set before the injector runs; once true, inject does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so subclasses must live in this package.
   */
  Hilt_PayeesActivity() {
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
      ((PayeesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPayeesActivity((PayeesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
