/*
 * Injects a SupportActivity's dependencies a single time, once the activity has a context. The
 * constructor's context-available listener calls inject(). inject() casts this object to
 * GeneratedComponentManagerHolder, takes its component and calls injectSupportActivity with the
 * activity. Later calls stop at the injected flag.
 */
package com.ixbedor.mobile30.feature.support.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SupportActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SupportActivity() {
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
    // Flagged before the component call, so every later call, including one made during injection,
    // returns immediately.
    injected = true;
    ((SupportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectSupportActivity((SupportActivity) UnsafeCasts.unsafeCast(this));
  }
}
