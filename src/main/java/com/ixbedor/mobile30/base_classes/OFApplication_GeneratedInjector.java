/*
 * Hilt entry point whose single component method injects dependencies into an OFApplication.
 */
package com.ixbedor.mobile30.base_classes;

public interface OFApplication_GeneratedInjector {
  void injectOFApplication(OFApplication oFApplication);
}
