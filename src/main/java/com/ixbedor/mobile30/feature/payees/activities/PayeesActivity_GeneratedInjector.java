/*
 * Hilt_PayeesActivity casts its component to this type to inject PayeesActivity.
 */
package com.ixbedor.mobile30.feature.payees.activities;

public interface PayeesActivity_GeneratedInjector {
  void injectPayeesActivity(PayeesActivity payeesActivity);
}
