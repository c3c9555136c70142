/*
 * Declares one method that receives an EligibleScannerActivity for member injection.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.activities;

public interface EligibleScannerActivity_GeneratedInjector {
  void injectEligibleScannerActivity(EligibleScannerActivity eligibleScannerActivity);
}
