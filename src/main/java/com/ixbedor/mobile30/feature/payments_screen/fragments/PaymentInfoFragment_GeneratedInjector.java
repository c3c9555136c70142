/*
 * Single-method interface for injecting members into a PaymentInfoFragment instance.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface PaymentInfoFragment_GeneratedInjector {
  void injectPaymentInfoFragment(PaymentInfoFragment paymentInfoFragment);
}
