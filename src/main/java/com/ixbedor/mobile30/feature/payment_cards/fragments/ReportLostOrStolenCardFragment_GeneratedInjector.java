/*
 * Single-method interface for injecting members into a ReportLostOrStolenCardFragment instance.
 */
package com.ixbedor.mobile30.feature.payment_cards.fragments;

public interface ReportLostOrStolenCardFragment_GeneratedInjector {
  void injectReportLostOrStolenCardFragment(
      ReportLostOrStolenCardFragment reportLostOrStolenCardFragment);
}
