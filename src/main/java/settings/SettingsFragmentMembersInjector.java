/*
 * Sets a SettingsFragment's appData and appSharedPref fields, one static method per field. Each
 * method only assigns its argument, so either can be called without the other.
 */
package settings;

import app.settings.SettingsFragment;
import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class SettingsFragmentMembersInjector {
  public static void injectAppData(SettingsFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }

  public static void injectAppSharedPref(SettingsFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
