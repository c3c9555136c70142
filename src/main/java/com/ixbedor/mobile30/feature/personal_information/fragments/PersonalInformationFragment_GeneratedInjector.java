package com.ixbedor.mobile30.feature.personal_information.fragments;

import app.login2.LoginFragment;

/**
 * The parameter is a LoginFragment; callers must pass that type whatever the interface name
 * suggests.
 */
public interface PersonalInformationFragment_GeneratedInjector {
  void injectPersonalInformationFragment(LoginFragment loginFragment);
}
