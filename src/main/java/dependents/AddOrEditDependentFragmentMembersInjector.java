/*
 * Static setter that assigns the data store to an existing AddOrEditDependentFragment's appData
 * field.
 */
package dependents;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.dependents.fragments.AddOrEditDependentFragment;

public abstract class AddOrEditDependentFragmentMembersInjector {
  public static void injectAppData(AddOrEditDependentFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
