/*
 * Single-method contract that Hilt_ClaimsActivity calls on its component to inject a
 * ClaimsActivity.
 */
package com.ixbedor.mobile30.feature.claims_screen.activities;

public interface ClaimsActivity_GeneratedInjector {
    void injectClaimsActivity(ClaimsActivity claimsActivity);
}
