/*
 * Single-method interface for injecting members into a ReviewDocumentsFragment instance.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface ReviewDocumentsFragment_GeneratedInjector {
  void injectReviewDocumentsFragment(ReviewDocumentsFragment reviewDocumentsFragment);
}
