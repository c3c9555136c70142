/*
 * Static setters that put the data store and the shared-preferences object into an existing
 * AccountDetailsFragment. Each one only assigns a field.
 */
package dashboard;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;
import com.ixbedor.mobile30.feature.dashboard_scn.fragments.AccountDetailsFragment;

public abstract class AccountDetailsFragmentMembersInjector {
  public static void injectAppData(AccountDetailsFragment instance, AppDataStore appData) {
    // The store goes into the field named dataManager.
    instance.dataManager = appData;
  }

  public static void injectAppSharedPref(AccountDetailsFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
