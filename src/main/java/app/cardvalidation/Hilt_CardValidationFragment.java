/*
 * Injection is guarded by this class's own flag, so it runs at most once per instance. To inject,
 * the class casts itself to the component holder, casts the component to the generated injector,
 * and passes itself in as a CardValidationFragment.
 */
package app.cardvalidation;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;
import com.ixbedor.mobile30.feature.login_screen.fragments.CardValidationFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseBottomSheet's Hilt base holds the component and calls inject() on attach; this injects CardValidationFragment.
 */
public abstract class Hilt_CardValidationFragment extends BaseBottomSheet {
  private boolean injected2 = false;

  @Override
  protected void inject() {
    if (injected2) {
      return;
    }
    // The flag is set before the call, so an injection that throws is not tried again.
    injected2 = true;
    ((CardValidationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCardValidationFragment((CardValidationFragment) UnsafeCasts.unsafeCast(this));
  }
}
