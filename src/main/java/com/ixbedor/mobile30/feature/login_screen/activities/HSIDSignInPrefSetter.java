/*
 * Writes the given AppSharedPref straight into an HSIDSignInActivity's appSharedPref field.
 */
package com.ixbedor.mobile30.feature.login_screen.activities;

import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class HSIDSignInPrefSetter {
  public static void setPref(HSIDSignInActivity hSIDSignInActivity, AppSharedPref appSharedPref) {
    hSIDSignInActivity.appSharedPref = appSharedPref;
  }
}
