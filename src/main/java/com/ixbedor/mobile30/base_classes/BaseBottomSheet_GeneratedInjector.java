/*
 * Declares the one call that injects a BaseBottomSheet instance.
 */
package com.ixbedor.mobile30.base_classes;

public interface BaseBottomSheet_GeneratedInjector {
  void injectBaseBottomSheet(BaseBottomSheet baseBottomSheet);
}
