/*
 * Adds Hilt field injection to a BaseFragment subclass. Attaching builds one ContextWrapper tied
 * to this fragment, then asks the lazily created FragmentComponentManager for its component and
 * injects the subclass through it, at most once. The wrapper replaces the host context in
 * getContext, each inflater is cloned onto a fragment-bound wrapper, and view models go through
 * the DefaultViewModelFactories factory. The subclass must be a PaymentInfoFragment for the cast
 * in injectIfNeeded to succeed.
 */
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
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.PaymentInfoFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@SuppressWarnings("deprecation")
public abstract class HiltPaymentInfoFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured only when the wrapper is first built. A false value makes getContext return null
   * whenever the fragment has no super context.
   */
  private boolean hasBaseContext;

  @Nullable
  private volatile FragmentComponentManager componentManager;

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
    // Read before ensureContextWrapper runs, so on the first attach it is null and the check below
    // passes without looking up an activity.
    ContextWrapper wrappedContext = contextWrapper;
    // Holds only when no wrapper exists yet or FragmentComponentManager.findActivity of that wrapper is this same activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
    contextWrapper =
        FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
    hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Lazily creates the component manager for this fragment. */
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/*fragment=*/ this);
  }

  @Nullable
  @Override
  public Context getContext() {
    // Example: detached and flag false gives null. Attached gives the cached wrapper. Detached
    // with the flag true still returns the wrapper built earlier.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed in together with this fragment as owner, and the
    // combined factory is what view model lookups on this fragment use.
    return DefaultViewModelFactories.getFragmentFactory(/*owner=*/ this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PaymentInfoFragment_GeneratedInjector) generatedComponent()).injectPaymentInfoFragment((PaymentInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater on each call instead of reusing contextWrapper,
    // so views inflated from the returned inflater get a Context bound to this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }
}
