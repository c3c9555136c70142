/*
 * Static setter that assigns the given AppDataStore to a ViewClaimsFragment's repository field,
 * replacing any earlier value.
 */
package claimsscreen;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ViewClaimsFragment;

public abstract class ViewClaimsFragmentMembersInjector {
  public static void injectAppData(ViewClaimsFragment instance, AppDataStore appData) {
    instance.repository = appData;
  }
}
