/*
 * Static setter that writes the given AppDataStore into a ClaimDetailsFragment field, replacing
 * any earlier value.
 */
package claimsscreen;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.claims_screen.fragments.ClaimDetailsFragment;

public abstract class ClaimDetailsFragmentMembersInjector {
  public static void injectAppData(ClaimDetailsFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
