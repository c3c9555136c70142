package com.ixbedor.mobile30.feature.maintenance;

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
 * Unlike the BaseActivity-based Hilt classes, this one owns its component manager and implements
 * c_2 itself.
 */
public abstract class Hilt_MaintenanceActivity extends AppCompatActivity implements c_2 {
  /**
   * The field must be volatile for the double-checked locking in getComponentManager; otherwise
   * another thread could see a partly built manager.
   */
  private volatile q7.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 viewModelHolder;

  private boolean injected = false;

  Hilt_MaintenanceActivity() {
    super();
    // The listener fires inside super.onCreate, so fields are injected before subclass onCreate
    // code runs.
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
    // If the application does not implement b_2, viewModelHolder stays null; onDestroy checks for
    // that.
    if (getApplication() instanceof b_2) {
      viewModelHolder = this.getComponentManager().c();
      boolean shouldSetCreationExtras = viewModelHolder.b();
      // Creation extras are passed only when the holder asks for them.
      if (shouldSetCreationExtras) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object a() {
    return this.getComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return p7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Created lazily with double-checked locking.
  public final q7.a_2 getComponentManager() {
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
   * Returns a new component manager for this activity.
   */
  protected q7.a_2 createComponentManager() {
    // Called at most once per activity, under componentLock.
    return new q7.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelHolder();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  protected void inject() {
    // Later listener callbacks do nothing; the injector runs once per instance.
    if (!injected) {
      injected = true;
      ((MaintenanceActivity_GeneratedInjector) a()).injectMaintenanceActivity((MaintenanceActivity) e.a(this));
    }
  }
}
