/*
 * Puts the given AppDataStore into PaymentInfoFragment's appData field; a null store is written as
 * is, with no check.
 */
package app.payments.injection;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment;

public abstract class PaymentInfoFieldSetter {
  public static void setSession(PaymentInfoFragment paymentInfoFragment, AppDataStore appData) {
    paymentInfoFragment.appData = appData;
  }
}
