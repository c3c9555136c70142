/*
 * Writes the given AppDataStore into the appData field of a PaymentSuccessFragment and does
 * nothing else.
 */
package app.payments.injection;

import com.ixbedor.mobile30.data.AppDataStore;

public abstract class ConfirmationFieldSetter {
  public static void setSession(PaymentSuccessFragment paymentSuccessFragment, AppDataStore appData) {
    paymentSuccessFragment.appData = appData;
  }
}
