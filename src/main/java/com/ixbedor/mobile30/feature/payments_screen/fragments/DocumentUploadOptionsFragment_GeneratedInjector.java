package com.ixbedor.mobile30.feature.payments_screen.fragments;

/**
 * Hilt injection entry point taking an UploadOptionsBottomSheetFragment.
 */
public interface DocumentUploadOptionsFragment_GeneratedInjector {
  void injectDocumentUploadOptionsFragment(
      UploadOptionsBottomSheetFragment documentUploadOptionsFragment);
}
