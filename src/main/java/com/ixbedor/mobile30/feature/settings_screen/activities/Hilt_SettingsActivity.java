/*
 * Injects a SettingsActivity's dependencies once, when a context first becomes available. The
 * listener added in the constructor triggers inject(). inject() takes the component from this
 * object cast to GeneratedComponentManagerHolder and hands the activity to injectSettingsActivity.
 * A repeated call is ignored through the injected flag.
 */
package com.ixbedor.mobile30.feature.settings_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    // Marked before injecting, so a second listener call or a call made during injection does
    // nothing.
    injected = true;
    ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
  }
}
