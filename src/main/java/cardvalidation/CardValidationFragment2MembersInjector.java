/*
 * Static setter that stores the given AppSharedPref in a CardValidationFragment2 field,
 * overwriting any earlier value.
 */
package cardvalidation;

import app.cardvalidation.CardValidationFragment2;
import com.ixbedor.mobile30.data.AppSharedPref;

public abstract class CardValidationFragment2MembersInjector {
  public static void injectAppSharedPref(CardValidationFragment2 instance, AppSharedPref appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }
}
