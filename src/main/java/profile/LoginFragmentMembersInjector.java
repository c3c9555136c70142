/*
 * Sets two fields on a LoginFragment from the values passed in, one static method per field.
 */
package profile;

import app.login2.LoginFragment;
import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class LoginFragmentMembersInjector {
  /**
   * The AppDataStore goes into the fragment's sessionStore field, not into a field named appData.
   */
  public static void injectAppData(LoginFragment instance, AppDataStore appData) {
    instance.sessionStore = appData;
  }

  public static void injectAppSharedPref(LoginFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
