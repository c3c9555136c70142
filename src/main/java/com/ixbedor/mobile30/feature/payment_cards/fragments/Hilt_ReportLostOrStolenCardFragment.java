/*
 * Injects ReportLostOrStolenCardFragment once, using its own injected2 flag. It reaches the
 * component by casting itself to GeneratedComponentManagerHolder.
 */
package com.ixbedor.mobile30.feature.payment_cards.fragments;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseBottomSheet's Hilt base holds the component and calls inject() on attach; this injects ReportLostOrStolenCardFragment.
 */
public abstract class Hilt_ReportLostOrStolenCardFragment extends BaseBottomSheet {
  private boolean injected2 = false;

  @Override
  protected void inject() {
    if (injected2) {
      return;
    }
    // The flag is set before the call, so a failing injection is not retried. Both casts assume
    // this object's runtime type.
    injected2 = true;
    ((ReportLostOrStolenCardFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReportLostOrStolenCardFragment((ReportLostOrStolenCardFragment) UnsafeCasts.unsafeCast(this));
  }
}
