/*
 * Single-method interface that receives an AccountDetailsFragment, in the same shape as the other
 * injector interfaces.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.fragments;

public interface AccountDetailsFragment_GeneratedInjector {
    void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment);
}
