/*
 * Declares the injection method Hilt_TransactionsActivity.inject() calls on its component cast to
 * this type.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

public interface TransactionsActivity_GeneratedInjector {
  void injectTransactionsActivity(TransactionsActivity transactionsActivity);
}
