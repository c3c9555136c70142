/*
 * Single-method interface that receives a ClaimDetailsFragment, following the injector pattern the
 * Hilt_ classes here call.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface ClaimDetailsFragment_GeneratedInjector {
    void injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment);
}
