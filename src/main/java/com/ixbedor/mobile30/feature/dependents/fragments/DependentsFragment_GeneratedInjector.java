/*
 * Declares one method that receives a DependentsFragment for member injection.
 */
package com.ixbedor.mobile30.feature.dependents.fragments;

public interface DependentsFragment_GeneratedInjector {
  void injectDependentsFragment(DependentsFragment dependentsFragment);
}
