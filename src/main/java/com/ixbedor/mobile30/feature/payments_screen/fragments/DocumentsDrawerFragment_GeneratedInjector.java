/*
 * Hilt_DocumentsDrawerFragment casts its component to this type to inject DocumentsDrawerFragment.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface DocumentsDrawerFragment_GeneratedInjector {
  void injectDocumentsDrawerFragment(DocumentsDrawerFragment documentsDrawerFragment);
}
