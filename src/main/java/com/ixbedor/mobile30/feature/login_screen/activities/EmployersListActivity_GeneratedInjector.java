/*
 * Declares one method that receives an EmployersListActivity for member injection.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

public interface EmployersListActivity_GeneratedInjector {
  void injectEmployersListActivity(EmployersListActivity employersListActivity);
}
