/*
 * Writes the given AppDataStore into the fragment's repository field rather than an appData field,
 * storing a null store as given.
 */
package app.payments.injection;

import com.ixbedor.mobile30.data.AppDataStore;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PayProviderReviewFragment;

public abstract class PayProviderReviewFieldSetter {
  public static void setSession(PayProviderReviewFragment payProviderReviewFragment,
      AppDataStore appData) {
    payProviderReviewFragment.repository = appData;
  }
}
