/*
 * Injection entry point whose single method takes a TransactionsFiltersFragment.
 */
package com.ixbedor.mobile30.feature.transactions_screen.fragments;

public interface TransactionsFiltersFragment_GeneratedInjector {
  void injectTransactionsFiltersFragment(TransactionsFiltersFragment transactionsFiltersFragment);
}
