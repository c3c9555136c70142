/*
 * Static setter that stores the given AppSharedPref in a BiometricsConsentFragment field,
 * replacing any earlier value unchecked.
 */
package cardvalidation;

import com.ixbedor.mobile30.data.AppSharedPref;
import com.ixbedor.mobile30.feature.login_screen.fragments.BiometricsConsentFragment;

public abstract class BiometricsConsentFragmentMembersInjector {
  public static void injectAppSharedPref(BiometricsConsentFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
