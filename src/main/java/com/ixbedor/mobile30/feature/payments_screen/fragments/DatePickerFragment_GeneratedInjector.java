/*
 * Hilt_DatePickerFragment casts its component to this type to inject DatePickerFragment.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface DatePickerFragment_GeneratedInjector {
  void injectDatePickerFragment(DatePickerFragment datePickerFragment);
}
