/*
 * Lets outside code assign an AppSharedPref straight into a SignInOptionsActivity's appSharedPref
 * field, replacing the current value.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class SignInOptionsPrefSetter {
  public static void setPref(SignInOptionsActivity signInOptionsActivity,
      AppSharedPref appSharedPref) {
    signInOptionsActivity.appSharedPref = appSharedPref;
  }
}
