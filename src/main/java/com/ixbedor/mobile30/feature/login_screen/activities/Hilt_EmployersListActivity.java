/*
 * Superclass of EmployersListActivity that injects its members once the context is available. A
 * listener registered in the constructor calls inject(). inject() casts the held component to
 * EmployersListActivity_GeneratedInjector and hands it this activity.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmployersListActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor registers the listener so that it exists before the context becomes available.
   */
  Hilt_EmployersListActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_EmployersListActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is set before the casts. If a cast throws ClassCastException, the attempt is not
      // retried.
      injected = true;
      ((EmployersListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmployersListActivity((EmployersListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
