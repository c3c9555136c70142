/*
 * Declares the injection method Hilt_SettingsActivity.inject() calls on its component cast to this
 * type.
 */
package com.ixbedor.mobile30.feature.settings_screen.activities;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
