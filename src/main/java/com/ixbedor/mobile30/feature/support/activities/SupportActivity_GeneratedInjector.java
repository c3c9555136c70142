/*
 * Declares the injection method Hilt_SupportActivity.inject() calls on its component cast to this
 * type.
 */
package com.ixbedor.mobile30.feature.support.activities;

public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity supportActivity);
}
