/*
 * Static helper that sets a PaymentServiceInfoFragment's appData field to the given AppDataStore.
 */
package payment.serviceinfo;

import com.ixbedor.mobile30.data.AppDataStore;

public abstract class FragmentInjector {

  public static void injectSession(PaymentServiceInfoFragment paymentServiceInfoFragment,
      AppDataStore session) {
    paymentServiceInfoFragment.appData = session;
  }
}
