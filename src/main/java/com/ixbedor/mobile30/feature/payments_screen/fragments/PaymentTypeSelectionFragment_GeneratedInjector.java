/*
 * The injection method takes PaymentTypeSelectionFragment, which is imported from
 * app.payments.injection, not from this package.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

import app.payments.injection.PaymentTypeSelectionFragment;

public interface PaymentTypeSelectionFragment_GeneratedInjector {
  void injectPaymentTypeSelectionFragment(PaymentTypeSelectionFragment paymentTypeSelectionFragment);
}
