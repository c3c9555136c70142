/*
 * Declares the injection method that Hilt_PersonalInformationActivity.inject() calls after casting
 * its component to this type.
 */
package com.ixbedor.mobile30.feature.personal_information.activities;

public interface PersonalInformationActivity_GeneratedInjector {
  void injectPersonalInformationActivity(PersonalInformationActivity personalInformationActivity);
}
