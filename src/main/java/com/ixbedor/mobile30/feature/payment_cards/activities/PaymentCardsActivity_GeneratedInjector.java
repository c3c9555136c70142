/*
 * Hilt_PaymentCardsActivity casts its component to this type to inject PaymentCardsActivity.
 */
package com.ixbedor.mobile30.feature.payment_cards.activities;

public interface PaymentCardsActivity_GeneratedInjector {
  void injectPaymentCardsActivity(PaymentCardsActivity paymentCardsActivity);
}
