/*
 * Declares one method for injecting a PaymentServiceInfoFragment, the one imported from
 * app.payments.serviceinfo, named for the pay-provider second step.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments.pay_a_bill;

import app.payments.serviceinfo.PaymentServiceInfoFragment;

public interface PayProviderStep2Fragment_GeneratedInjector {
  void injectPayProviderStep2Fragment(PaymentServiceInfoFragment paymentServiceInfoFragment);
}
