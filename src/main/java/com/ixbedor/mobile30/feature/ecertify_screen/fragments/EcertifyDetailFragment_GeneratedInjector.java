/*
 * Declares one method that receives an EcertifyDetailFragment, imported from app.signature, for
 * injection.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.fragments;

import app.signature.EcertifyDetailFragment;

public interface EcertifyDetailFragment_GeneratedInjector {
  void injectEcertifyDetailFragment(EcertifyDetailFragment ecertifyDetailFragment);
}
