package com.ixbedor.mobile30.base_classes;

/**
 * Injects the dependencies of the given BaseDialogFragment instance.
 */
public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseBottomSheet baseDialogFragment);
}
