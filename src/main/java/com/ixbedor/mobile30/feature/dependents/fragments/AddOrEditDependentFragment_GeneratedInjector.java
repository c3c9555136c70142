/*
 * Declares one method that receives an AddOrEditDependentFragment for member injection.
 */
package com.ixbedor.mobile30.feature.dependents.fragments;

public interface AddOrEditDependentFragment_GeneratedInjector {
  void injectAddOrEditDependentFragment(AddOrEditDependentFragment addOrEditDependentFragment);
}
