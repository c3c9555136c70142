/*
 * Declares the one call that injects an UploadOptionsBottomSheetFragment instance, which it
 * receives as its only argument.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface UploadOptionsBottomSheetFragment_GeneratedInjector {
  void injectUploadOptionsBottomSheetFragment(
      UploadOptionsBottomSheetFragment uploadOptionsBottomSheetFragment);
}
