/*
 * Assigns the AppDataStore passed in to the given TransactionsFiltersFragment's appData field, and
 * does nothing else.
 */
package transactionfilters;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.transactions_screen.fragments.TransactionsFiltersFragment;

public abstract class TransactionsFiltersFragmentMembersInjector {
  public static void injectAppData(TransactionsFiltersFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
