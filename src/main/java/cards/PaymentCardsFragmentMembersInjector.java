/*
 * Static setters that each write one field of a PaymentCardsFragment, an AppSharedPref or an
 * AppDataStore, replacing any earlier value with no null check.
 */
package cards;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.data.AppSharedPref;
import com.ixbedor.mobile30.feature.payment_cards.fragments.PaymentCardsFragment;

public abstract class PaymentCardsFragmentMembersInjector {
  public static void injectAppSharedPref(PaymentCardsFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }

  public static void injectAppData(PaymentCardsFragment instance, AppDataStore appData) {
    instance.appData = appData;
  }
}
