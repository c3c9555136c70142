/*
 * Assigns the given AppDataStore to a PaymentTypeSelectionFragment's appData field, overwriting
 * any earlier value.
 */
package app.payments.injection;

import com.ixbedor.mobile30.data.AppDataStore;

public abstract class PaymentsTypesFieldSetter {
  public static void setSession(PaymentTypeSelectionFragment paymentTypeSelectionFragment,
      AppDataStore appData) {
    paymentTypeSelectionFragment.appData = appData;
  }
}
