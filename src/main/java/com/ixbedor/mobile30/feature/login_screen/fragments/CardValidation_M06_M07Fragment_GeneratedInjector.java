/*
 * The single injection method is named for CardValidation_M06_M07Fragment but accepts an
 * app.cardvalidation.CardValidationFragment2.
 */
package com.ixbedor.mobile30.feature.login_screen.fragments;

import app.cardvalidation.CardValidationFragment2;

public interface CardValidation_M06_M07Fragment_GeneratedInjector {
  void injectCardValidation_M06_M07Fragment(CardValidationFragment2 cardValidation_M06_M07Fragment);
}
