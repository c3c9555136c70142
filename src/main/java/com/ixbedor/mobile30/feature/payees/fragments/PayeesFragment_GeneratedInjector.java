/*
 * Single-method interface for injecting members into a PayeesFragment instance.
 */
package com.ixbedor.mobile30.feature.payees.fragments;

public interface PayeesFragment_GeneratedInjector {
  void injectPayeesFragment(PayeesFragment payeesFragment);
}
