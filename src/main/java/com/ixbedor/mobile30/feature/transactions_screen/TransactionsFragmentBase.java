/*
 * Sets up dependency injection for TransactionsFragment on a BaseFragment that owns a lazily
 * created FragmentComponentManager. Either onAttach overload first wraps the host context, then
 * injects once through generatedComponent() and injectTransactionsFragment. getContext returns
 * that wrapper, and onGetLayoutInflater clones the inflater onto a new wrapper. As a result, code
 * using the fragment's context or its inflated views sees a FragmentComponentManager wrapper
 * rather than the raw host context. View models use DefaultViewModelFactories on top of
 * BaseFragment's default factory.
 */
package com.ixbedor.mobile30.feature.transactions_screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixbedor.mobile30.base_classes.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TransactionsFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the unlocked first check in componentManager() sees a manager
   * fully published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built by the first initContext call that sees it as null, and reused after that.
   */
  private ContextWrapper contextWrapper;

  /**
   * When this is true and the fragment has no host context, getContext returns the kept wrapper
   * instead of null.
   */
  private boolean useLegacyContext;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped before inject() runs. The injected flag limits injection to the first
    // attach.
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Allows a repeat attach only to the same activity. If a wrapper already exists, the activity
    // found from it must be this activity, or checkState fails with the message.
    Preconditions.checkState(wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Only the first call builds the wrapper and reads the legacy flag. Later calls, including
    // after a reattach, keep both values.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null. With useLegacyContext false this
    // returns null; with it true, the earlier wrapper is returned.
    if (super.getContext() == null && !useLegacyContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so that views inflated here see the context from FragmentComponentManager.createContextWrapper instead of the host's.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Subclasses may override createComponentManager. Under the lock it is called at most
          // once.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Set before the component call, so a second onAttach or a nested call skips injection.
    injected = true;
    ((TransactionsFragment_GeneratedInjector) generatedComponent()).injectTransactionsFragment((TransactionsFragment) UnsafeCasts.unsafeCast(this));
  }
}
