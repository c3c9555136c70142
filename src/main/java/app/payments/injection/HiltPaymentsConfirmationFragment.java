package app.payments.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ixbedor.mobile30.base_classes.BaseFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentsConfirmationFragment_GeneratedInjector;

import m7.a_2;

import q7.f_2;

import s7.c_2;
import s7.d;
import s7.e;

/**
 * Abstract base; injection runs once per instance, on the first attach.
 */
@SuppressWarnings("deprecation")
public abstract class HiltPaymentsConfirmationFragment extends BaseFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  @Nullable
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Holds only when no wrapper exists yet or f_2.e of that wrapper is this same activity.
    d.c(wrappedContext == null || f_2.e(wrappedContext)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  private void ensureContextWrapper() {
    // Built once; later attaches keep the first wrapper and its hasBaseContext value.
    if (contextWrapper == null) {
    contextWrapper =
        f_2.c(super.getContext(), /*fragment=*/ this);
    hasBaseContext = a_2.a(super.getContext());
    }
  }

  @NonNull
  @Override
  public final Object a() {
    return componentManager().a();
  }

  /** Lazily creates the component manager for this fragment. */
  @NonNull
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads still create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  @NonNull
  protected f_2 createComponentManager() {
    return new f_2(/*fragment=*/ this);
  }

  @Nullable
  @Override
  public Context getContext() {
    // Null only when super.getContext() is null and hasBaseContext is false; otherwise the
    // wrapper, built if missing.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return p7.a_2.b(/*owner=*/ this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so a failing injection is not retried; e.a(this) must be a
      // PaymentSuccessFragment or the cast throws.
      injected = true;
      ((PaymentsConfirmationFragment_GeneratedInjector) a()).injectPaymentsConfirmationFragment((PaymentSuccessFragment) e.a(this));
    }
  }

  @CallSuper
  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        f_2.d(inflater, /*fragment=*/ this));
  }
}
