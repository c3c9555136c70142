/*
 * Hilt_BiometricsConsentFragment casts its component to this type to inject
 * BiometricsConsentFragment.
 */
package com.ixbedor.mobile30.feature.login_screen.fragments;

public interface BiometricsConsentFragment_GeneratedInjector {
  void injectBiometricsConsentFragment(BiometricsConsentFragment biometricsConsentFragment);
}
