/*
 * Declares one method that receives a SignInOptionsActivity for member injection.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

public interface SignInOptionsActivity_GeneratedInjector {
  void injectSignInOptionsActivity(SignInOptionsActivity signInOptionsActivity);
}
