/*
 * Single-method contract that Hilt_DashboardActivity calls on its component to inject a
 * DashboardActivity.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities;

public interface DashboardActivity_GeneratedInjector {
    void injectDashboardActivity(DashboardActivity dashboardActivity);
}
