/*
 * Declares member injection for an ECertifyFragment from app.signature.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.fragments;

import app.signature.ECertifyFragment;

public interface ECertifyFragment_GeneratedInjector {
  void injectECertifyFragment(ECertifyFragment eCertifyFragment);
}
