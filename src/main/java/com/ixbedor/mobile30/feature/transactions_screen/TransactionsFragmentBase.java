package com.ixbedor.mobile30.feature.transactions_screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixbedor.mobile30.base_classes.BaseFragment;

import q7.f_2;

import s7.c_2;
import s7.d;
import s7.e;

/**
 * Fragment base that wraps its Context and injects on attach at most once.
 */
public abstract class TransactionsFragmentBase extends BaseFragment implements c_2 {
  /**
   * Volatile so the double-checked read in getComponentManager is safe without the lock.
   */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean useLegacyContext;

  /**
   * Both onAttach overloads can run for one attach, because androidx Fragment forwards to the
   * Activity overload, so this flag keeps injection single.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the wrapper from any earlier attach before initContext, so the check compares against
    // the previous host.
    ContextWrapper wrappedActivity = contextWrapper;
    // A second attach to a different activity fails here, because the wrapper made for the first
    // host is never rebuilt.
    d.c(wrappedActivity == null
                || f_2.e(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Both fields are fixed on first attach and never refreshed.
    if (contextWrapper == null) {
      contextWrapper = f_2.c(super.getContext(), this);
      useLegacyContext = m7.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless the legacy flag was set. In that case the cached wrapper
    // is returned even after detach.
    if (super.getContext() == null && !useLegacyContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return p7.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so that views inflated here see the context from f_2.d instead of the host's.
    return localInflater.cloneInContext(f_2.d(localInflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hook for subclasses. It is called at most once, under componentLock.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a failure is not retried.
    injected = true;
    ((TransactionsFragment_GeneratedInjector) a()).injectTransactionsFragment((TransactionsFragment) e.a(this));
  }
}
