/*
 * Assigns the AppDataStore passed in to the given PaymentServiceInfoFragment's appData field, and
 * does nothing else.
 */
package payprovider;

import app.payments.serviceinfo.PaymentServiceInfoFragment;
import com.ixbedor.mobile30.data.AppDataStore;

public abstract class PaymentServiceInfoFragmentMembersInjector {
  public static void injectAppData(PaymentServiceInfoFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
