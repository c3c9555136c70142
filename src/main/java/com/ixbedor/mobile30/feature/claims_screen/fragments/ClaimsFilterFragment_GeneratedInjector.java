/*
 * Single-method contract that Hilt_ClaimsFilterFragment calls on its component to inject a
 * ClaimsFilterFragment.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface ClaimsFilterFragment_GeneratedInjector {
    void injectClaimsFilterFragment(ClaimsFilterFragment claimsFilterFragment);
}
