/*
 * Static setter that stores the data store in a PayeeEditFragment's field named repository.
 */
package payeeedit;

import com.ixbedor.mobile30.data.AppDataStore;
import payees.edit.PayeeEditFragment;

public abstract class PayeeEditFragmentMembersInjector {
  public static void injectAppData(PayeeEditFragment instance, AppDataStore appData) {
    instance.repository = appData;
  }
}
