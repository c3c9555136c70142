/*
 * The injection method takes CardValidationFragment, imported from the app.cardvalidation package
 * rather than this one.
 */
package com.ixbedor.mobile30.feature.login_screen.fragments;

import app.cardvalidation.CardValidationFragment;

public interface CardValidationFragment_GeneratedInjector {
  void injectCardValidationFragment(CardValidationFragment cardValidationFragment);
}
