/*
 * Static setter that writes the given AppSharedPref into a CardValidationFragment field,
 * overwriting any earlier value.
 */
package cardvalidation;

import app.cardvalidation.CardValidationFragment;
import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class CardValidationFragmentMembersInjector {
  public static void injectAppSharedPref(CardValidationFragment instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
