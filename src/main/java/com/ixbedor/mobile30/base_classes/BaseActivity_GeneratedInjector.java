/*
 * Hilt entry point whose single component method injects dependencies into a BaseActivity.
 */
package com.ixbedor.mobile30.base_classes;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
