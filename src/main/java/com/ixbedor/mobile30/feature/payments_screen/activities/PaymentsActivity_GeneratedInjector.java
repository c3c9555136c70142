/*
 * Hilt_PaymentsActivity casts its component to this type to inject PaymentsActivity.
 */
package com.ixbedor.mobile30.feature.payments_screen.activities;

public interface PaymentsActivity_GeneratedInjector {
  void injectPaymentsActivity(PaymentsActivity paymentsActivity);
}
