/*
 * Declares one method that receives an EcertifiyActivity for member injection.
 */
package com.ixbedor.mobile30.feature.ecertify_screen.activities;

public interface EcertifiyActivity_GeneratedInjector {
  void injectEcertifiyActivity(EcertifiyActivity ecertifiyActivity);
}
