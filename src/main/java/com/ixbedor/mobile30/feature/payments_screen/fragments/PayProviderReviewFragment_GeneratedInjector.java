/*
 * Single-method interface for injecting members into a PayProviderReviewFragment instance.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface PayProviderReviewFragment_GeneratedInjector {
  void injectPayProviderReviewFragment(PayProviderReviewFragment payProviderReviewFragment);
}
