/*
 * Abstract AppCompatActivity base for MaintenanceActivity that owns a lazily created
 * ActivityComponentManager and uses it both to inject the activity and to back its view models.
 * The constructor registers a context-available listener that calls inject, and the injected flag
 * keeps that to one run per instance. onCreate then prepares the SavedStateHandleHolder, onDestroy
 * clears it, and getDefaultViewModelProviderFactory routes view model creation through Hilt's
 * activity factory.
 */
package com.ixbedor.mobile30.feature.maintenance;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Unlike the BaseActivity-based Hilt classes, this one owns its component manager and implements
 * GeneratedComponentManagerHolder itself.
 */
public abstract class Hilt_MaintenanceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager sees a fully constructed manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards creation only; once componentManager is set, reads take no lock.
   */
  private final Object componentLock = new Object();

  /**
   * Filled in onCreate and cleared, though not set back to null, in onDestroy.
   */
  private SavedStateHandleHolder viewModelHolder;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is in place
   * before any lifecycle callback runs.
   */
  Hilt_MaintenanceActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initViewModelHolder() {
    // If the application does not implement GeneratedComponentManager, viewModelHolder stays null; onDestroy checks for
    // that.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = this.componentManager().getSavedStateHandleHolder();
      // Creation extras are copied only into a holder that reports itself invalid; a valid holder
      // is left as it is.
      boolean shouldSetCreationExtras = viewModelHolder.isInvalid();
      if (shouldSetCreationExtras) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // final, so subclasses cannot swap the component; each call goes through componentManager(),
    // which creates the manager on first use.
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory instead of replacing it, so it is still passed to
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs at most once per instance, because the second null check inside the lock stops
          // any thread that lost the race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns a new component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point ComponentActivity has dispatched the
    // context-available listener and inject has run.
    initViewModelHolder();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  /**
   * The component comes from this class's own generatedComponent(), which creates the component
   * manager if needed.
   */
  protected void inject() {
    if (!injected) {
      // Set before calling the injector, so any later inject call returns at once.
      injected = true;
      ((MaintenanceActivity_GeneratedInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
