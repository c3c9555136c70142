/*
 * Static setter that assigns the data store to an existing MaintenanceActivity's appData field.
 */
package maintenance;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.maintenance.MaintenanceActivity;

public abstract class MaintenanceActivityMembersInjector {
  public static void injectAppData(MaintenanceActivity instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
