/*
 * Injects TransactionsFiltersFragment once, tracked by its own flag. It reaches the component by
 * casting itself to GeneratedComponentManagerHolder.
 */
package com.ixbedor.mobile30.feature.transactions_screen.fragments;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseBottomSheet's Hilt base holds the component and calls inject() on attach; this injects TransactionsFiltersFragment.
 */
public abstract class Hilt_TransactionsFiltersFragment extends BaseBottomSheet {
  private boolean injected2 = false;

  @Override
  protected void inject() {
    if (injected2) {
      return;
    }
    // The flag is set before the call, so an injection that throws is not tried again.
    injected2 = true;
    ((TransactionsFiltersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTransactionsFiltersFragment((TransactionsFiltersFragment) UnsafeCasts.unsafeCast(this));
  }
}
