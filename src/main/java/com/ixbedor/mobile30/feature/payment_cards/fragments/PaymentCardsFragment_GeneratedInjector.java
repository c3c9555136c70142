/*
 * Single-method interface for injecting members into a PaymentCardsFragment instance.
 */
package com.ixbedor.mobile30.feature.payment_cards.fragments;

public interface PaymentCardsFragment_GeneratedInjector {
  void injectPaymentCardsFragment(PaymentCardsFragment paymentCardsFragment);
}
