package com.ixbedor.mobile30.feature.splash_screen.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import q7.g_2;

import s7.b_2;
import s7.c_2;
import s7.e;

/**
 * Holds its own component manager instead of extending BaseActivity, and injects through a() on
 * itself.
 */
public abstract class SplashScreenActivityBase extends AppCompatActivity implements c_2 {
  /**
   * Volatile so the unlocked first read in getActivityComponentManager sees a fully constructed
   * manager.
   */
  private volatile q7.a_2 activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null when the application is not a b_2, which is why onDestroy checks for null.
   */
  private g_2 savedStateHandleHolder;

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
    // Without this check, getActivityComponentManager().c() is never reached.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = getActivityComponentManager().c();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Every call goes through the single lazily created manager.
   */
  @Override
  public final Object a() {
    return getActivityComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it.
    return p7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  public final q7.a_2 getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Hook for subclasses. The getter calls it under lock, at most once per instance.
   */
  protected q7.a_2 createComponentManager() {
    return new q7.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so getDefaultViewModelCreationExtras has the activity's state
    // available.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Guarded so repeated context-available callbacks do not inject twice.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SplashScreenActivity_GeneratedInjector) a()).injectSplashScreenActivity((SplashScreenActivity) e.a(this));
  }
}
