/*
 * Hilt_PreviewDrawerDocumentFragment casts its component to this type to inject
 * PreviewDrawerDocumentFragment.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface PreviewDrawerDocumentFragment_GeneratedInjector {
  void injectPreviewDrawerDocumentFragment(
      PreviewDrawerDocumentFragment previewDrawerDocumentFragment);
}
