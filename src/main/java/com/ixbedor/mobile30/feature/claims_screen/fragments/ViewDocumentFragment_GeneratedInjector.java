package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface ViewDocumentFragment_GeneratedInjector {
    /**
     * Accepts a ClaimDocumentFragment; callers must pass that type, whatever the method name says.
     */
    void injectViewDocumentFragment(ClaimDocumentFragment claimDocumentFragment);
}
