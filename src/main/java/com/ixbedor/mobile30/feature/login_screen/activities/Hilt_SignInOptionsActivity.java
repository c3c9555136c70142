/*
 * Superclass of SignInOptionsActivity that injects its members once the context is available. A
 * listener registered in the constructor calls inject(). inject() casts the held component to
 * SignInOptionsActivity_GeneratedInjector and passes this activity to it.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignInOptionsActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor registers the listener so that it is in place before the context becomes
   * available.
   */
  Hilt_SignInOptionsActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SignInOptionsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Member injection through the generated component runs only once.
    if (!injected) {
      // The flag is flipped before the casts. If they throw ClassCastException, a later call skips
      // injection.
      injected = true;
      ((SignInOptionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignInOptionsActivity((SignInOptionsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
