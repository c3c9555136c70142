/*
 * Static setter that overwrites an existing DependentsFragment's appData field with the given
 * store.
 */
package dependents;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.dependents.fragments.DependentsFragment;

public abstract class DependentsFragmentMembersInjector {
  public static void injectAppData(DependentsFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
