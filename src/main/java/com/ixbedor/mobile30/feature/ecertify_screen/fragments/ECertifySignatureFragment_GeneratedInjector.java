/*
 * Declares one method that receives an ECertifySignatureFragment, imported from app.signature, for
 * injection.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.fragments;

import app.signature.ECertifySignatureFragment;

public interface ECertifySignatureFragment_GeneratedInjector {
  void injectECertifySignatureFragment(ECertifySignatureFragment eCertifySignatureFragment);
}
