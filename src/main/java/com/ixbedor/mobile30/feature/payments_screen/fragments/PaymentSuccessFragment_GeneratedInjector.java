/*
 * The injection method takes PaymentSuccessFragment, imported from app.payments.injection rather
 * than this package.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

import app.payments.injection.PaymentSuccessFragment;

public interface PaymentSuccessFragment_GeneratedInjector {
  void injectPaymentSuccessFragment(PaymentSuccessFragment paymentSuccessFragment);
}
