/*
 * Declares the injection method TransactionsFragmentBase.inject() calls after casting
 * generatedComponent() to this type.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

public interface TransactionsFragment_GeneratedInjector {
  void injectTransactionsFragment(TransactionsFragment transactionsFragment);
}
