package com.ixbedor.mobile30.feature.ecertify_screen.fragments;

import app.signature.EcertifyProviderFragment;

/**
 * Takes an app.signature EcertifyProviderFragment, not a type from this package.
 */
public interface EcertifyProviderDetailsFragment_GeneratedInjector {
  void injectEcertifyProviderDetailsFragment(
      EcertifyProviderFragment ecertifyProviderFragment);
}
