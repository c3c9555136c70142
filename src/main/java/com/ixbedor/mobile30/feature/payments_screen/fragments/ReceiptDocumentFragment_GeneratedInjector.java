/*
 * Declares the one call that injects a ReceiptDocumentFragment instance.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments;

public interface ReceiptDocumentFragment_GeneratedInjector {
  void injectReceiptDocumentFragment(ReceiptDocumentFragment receiptDocumentFragment);
}
