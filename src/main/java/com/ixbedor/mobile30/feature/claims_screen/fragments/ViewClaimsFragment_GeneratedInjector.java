/*
 * Single-method interface that receives a ViewClaimsFragment, in the same injector shape as its
 * neighbours.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

public interface ViewClaimsFragment_GeneratedInjector {
    void injectViewClaimsFragment(ViewClaimsFragment viewClaimsFragment);
}
