/*
 * Hilt_ClaimDocumentFragment casts its component to this to inject members.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface ClaimDocumentFragment_GeneratedInjector {
    void injectClaimDocumentFragment(ClaimDocumentFragment claimDocumentFragment);
}
