/*
 * Single-method interface for injecting a PayeeEditFragment from the payees.edit package.
 */
package com.ixbedor.mobile30.feature.payees.fragments;

import payees.edit.PayeeEditFragment;

public interface PayeeEditFragment_GeneratedInjector {
  void injectPayeeEditFragment(PayeeEditFragment payeeEditFragment);
}
