/*
 * Declares one method for injecting a PaymentServiceInfoFragment, here the one imported from
 * payment.serviceinfo, named for the reimbursement second step.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments.pay_yourself;

import payment.serviceinfo.PaymentServiceInfoFragment;

public interface ReimbursementStep2Fragment_GeneratedInjector {
  void injectReimbursementStep2Fragment(PaymentServiceInfoFragment paymentServiceInfoFragment);
}
