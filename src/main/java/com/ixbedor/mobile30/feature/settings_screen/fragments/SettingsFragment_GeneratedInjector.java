/*
 * Declares one injection method for the SettingsFragment imported from app.settings.
 */
package com.ixbedor.mobile30.feature.settings_screen.fragments;

import app.settings.SettingsFragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
