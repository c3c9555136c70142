/*
 * Injects a TransactionsActivity's dependencies once, as soon as a context is available. The
 * listener registered in the constructor calls inject(). inject() reads the component through a
 * GeneratedComponentManagerHolder cast of this object and passes the activity to
 * injectTransactionsActivity. The injected flag turns any further call into a no-op.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TransactionsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_TransactionsActivity() {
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
    // Set ahead of the component call, so a second or nested inject() does nothing.
    injected = true;
    ((TransactionsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectTransactionsActivity((TransactionsActivity) UnsafeCasts.unsafeCast(this));
  }
}
