/*
 * Single-method interface for injecting members into a ServiceTypeSelectionFragment instance.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface ServiceTypeSelectionFragment_GeneratedInjector {
  void injectServiceTypeSelectionFragment(
      ServiceTypeSelectionFragment serviceTypeSelectionFragment);
}
