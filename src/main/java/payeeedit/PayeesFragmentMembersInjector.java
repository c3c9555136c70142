/*
 * Static setter that overwrites an existing PayeesFragment's appData field with the given store.
 */
package payeeedit;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.payees.fragments.PayeesFragment;

public abstract class PayeesFragmentMembersInjector {
  public static void injectAppData(PayeesFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
