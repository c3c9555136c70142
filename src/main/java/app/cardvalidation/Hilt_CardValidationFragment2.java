/*
 * Injection is guarded by this class's own flag, so it runs at most once per instance. The
 * injector used is injectCardValidation_M06_M07Fragment, and it receives this instance cast to
 * CardValidationFragment2.
 */
package app.cardvalidation;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;
import com.ixbedor.mobile30.feature.login_screen.fragments.CardValidation_M06_M07Fragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseBottomSheet's Hilt base holds the component and calls inject() on attach; this injects CardValidationFragment2.
 */
public abstract class Hilt_CardValidationFragment2 extends BaseBottomSheet {
  private boolean injected2 = false;

  @Override
  protected void inject() {
    if (injected2) {
      return;
    }
    // The flag is set before the call, so an injection that throws is not tried again.
    injected2 = true;
    ((CardValidation_M06_M07Fragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCardValidation_M06_M07Fragment((CardValidationFragment2) UnsafeCasts.unsafeCast(this));
  }
}
