/*
 * Hilt_MaintenanceActivity casts its component to this type to inject MaintenanceActivity.
 */
package com.ixbedor.mobile30.feature.maintenance;

public interface MaintenanceActivity_GeneratedInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
