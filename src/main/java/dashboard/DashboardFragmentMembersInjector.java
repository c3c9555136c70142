/*
 * Static setters that overwrite a DashboardFragment's appData and appSharedPref fields on an
 * existing instance, with no null check.
 */
package dashboard;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class DashboardFragmentMembersInjector {
  public static void injectAppData(DashboardFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }

  public static void injectAppSharedPref(DashboardFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
