/*
 * Declares one method that receives an AppTourActivity for member injection.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

public interface AppTourActivity_GeneratedInjector {
  void injectAppTourActivity(AppTourActivity appTourActivity);
}
