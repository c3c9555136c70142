/*
 * Injection entry point for the LoginFragment from app.login2.
 */
package com.ixbedor.mobile30.feature.personal_information.fragments;

import app.login2.LoginFragment;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
