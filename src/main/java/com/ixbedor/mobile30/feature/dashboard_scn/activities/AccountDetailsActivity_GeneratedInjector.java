/*
 * Single-method contract that Hilt_AccountDetailsActivity calls on its component to inject an
 * AccountDetailsActivity.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities;

public interface AccountDetailsActivity_GeneratedInjector {
    void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity);
}
