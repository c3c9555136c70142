/*
 * Assigns the given AppDataStore to a TransactionsFragment's appData field and does nothing else.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

import com.ixbedor.mobile30.data.AppDataStore;

public abstract class TransactionsFragmentMembersInjector {
  public static void injectAppData(TransactionsFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
