/*
 * Single-method injection contract whose DashboardFragment type comes from the dashboard package
 * import.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.fragments;

import dashboard.DashboardFragment;

public interface DashboardFragment_GeneratedInjector {
    void injectDashboardFragment(DashboardFragment dashboardFragment);
}
