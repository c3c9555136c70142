/*
 * Declares one method that receives an EcertifyProviderFragment, imported from app.signature, for
 * injection.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.fragments;

import app.signature.EcertifyProviderFragment;

public interface EcertifyProviderFragment_GeneratedInjector {
  void injectEcertifyProviderFragment(
      EcertifyProviderFragment ecertifyProviderFragment);
}
