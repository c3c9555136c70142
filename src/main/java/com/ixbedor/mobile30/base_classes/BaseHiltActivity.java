/*
 * Base activity that lazily creates an activity-level component manager and injects its own
 * members once, when a context first becomes available. The constructor registers the context
 * listener, and ComponentActivity fires it inside super.onCreate, so injection runs before
 * initViewModelCreationExtras. onCreate then takes a SavedStateHandleHolder from the same manager,
 * and onDestroy clears it. ViewModels requested from this activity go through the activity factory
 * from DefaultViewModelFactories.
 */
package com.ixbedor.mobile30.base_classes;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    // Generated Component is lazy initialized which will require us to synchronize on multiple threads
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lets inject() skip work after the first run on this instance.
     */
    private boolean injected = false;

    // Obtained in onCreate() and released in onDestroy().
    private SavedStateHandleHolder lifecycleHolder;

    BaseHiltActivity() {
        // Registered in the constructor so the listener is in place before the framework reports
        // that a context is available; registering later could miss that callback.
        registerInjectionListener();
    }

    private void registerInjectionListener(){
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * This runs only when the Application implements GeneratedComponentManager. Otherwise lifecycleHolder stays null and
     * onDestroy releases nothing.
     */
    private void initViewModelCreationExtras() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Kept in a field so onDestroy can clear the same holder.
            lifecycleHolder = componentManager().getSavedStateHandleHolder();
            if (lifecycleHolder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so the activity factory can build on the default
        // one.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the field is set, the unlocked read skips the lock, and the
        // second check inside the lock stops two threads that both saw null from creating two
        // managers.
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
     * Overridable, so a subclass can supply another manager; it is called only from
     * componentManager(), inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelCreationExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null) {
            lifecycleHolder.clear();
        }
    }

    /**
     * Injects this activity's members once.
     */
    protected void inject() {
        if (!injected) {
            // Set before the call, so a reentrant inject() returns at once. The component must
            // implement BaseActivity_GeneratedInjector and this must be a BaseActivity, or a cast
            // throws ClassCastException.
            injected = true;
            ((BaseActivity_GeneratedInjector) generatedComponent()).injectBaseActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
