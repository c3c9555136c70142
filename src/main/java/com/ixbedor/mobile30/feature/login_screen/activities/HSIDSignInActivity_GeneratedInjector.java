/*
 * Declares one method that receives an HSIDSignInActivity for member injection.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

public interface HSIDSignInActivity_GeneratedInjector {
  void injectHSIDSignInActivity(HSIDSignInActivity hSIDSignInActivity);
}
