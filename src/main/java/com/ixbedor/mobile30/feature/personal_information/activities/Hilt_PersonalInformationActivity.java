/*
 * Injects a PersonalInformationActivity's dependencies exactly once, as soon as the activity first
 * has a context. The constructor registers a context-available listener that calls inject(). On
 * its first call, inject() casts this object to GeneratedComponentManagerHolder, takes its
 * component as a PersonalInformationActivity_GeneratedInjector and passes the activity to it. Both
 * casts throw ClassCastException if the runtime object is not of those types.
 */
package com.ixbedor.mobile30.feature.personal_information.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalInformationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_PersonalInformationActivity() {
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
    // The flag is set before the component call, so any later or nested call to inject() returns
    // at once.
    injected = true;
    ((PersonalInformationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectPersonalInformationActivity((PersonalInformationActivity) UnsafeCasts.unsafeCast(this));
  }
}
