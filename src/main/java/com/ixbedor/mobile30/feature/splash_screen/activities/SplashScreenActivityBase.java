/*
 * Sets up dependency injection for SplashScreenActivity on an AppCompatActivity that owns its
 * ActivityComponentManager. The constructor registers a context-available listener that runs
 * inject() once. inject() calls generatedComponent(), which builds the manager lazily through
 * componentManager(), and passes the activity to injectSplashScreenActivity. In onCreate, after
 * the superclass has run, the manager's SavedStateHandleHolder is fetched when the application is
 * a GeneratedComponentManager, and onDestroy clears that holder. View models take their default
 * factory from DefaultViewModelFactories, built on the AppCompatActivity factory.
 */
package com.ixbedor.mobile30.feature.splash_screen.activities;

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
 * Holds its own component manager instead of extending BaseActivity, and injects through generatedComponent() on
 * itself.
 */
public abstract class SplashScreenActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the unlocked first read in componentManager() sees a fully built
   * manager that another thread stored.
   */
  private volatile ActivityComponentManager activityComponentManager;

  /**
   * This private lock is used only by componentManager(), so createComponentManager runs at most
   * once per activity.
   */
  private final Object componentLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy checks for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures injection happens at most once even if the context-available listener fires more than
   * once.
   */
  private boolean injected = false;

  SplashScreenActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandles() {
    // Without this check, componentManager().getSavedStateHandleHolder() is never reached.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default view-model creation extras. A valid one
      // keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory from DefaultViewModelFactories.getActivityFactory, given this activity
    // and the AppCompatActivity default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          // Subclasses can override createComponentManager to supply another manager. The lock and
          // the second null check make sure it is called at most once.
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only after super.onCreate has returned.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // Set before the component call, so a repeated or nested inject() returns early.
    injected = true;
    ((SplashScreenActivity_GeneratedInjector) generatedComponent()).injectSplashScreenActivity((SplashScreenActivity) UnsafeCasts.unsafeCast(this));
  }
}
