package com.ixbedor.mobile30.base_classes;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import q7.a_2;
import q7.g_2;

import s7.b_2;
import s7.c_2;
import s7.e;

public abstract class BaseHiltActivity extends AppCompatActivity implements c_2 {
    // Generated Component is lazy initialized which will require us to synchronize on multiple threads
    private final Object componentLock = new Object();
    private volatile a_2 componentManager;
    private boolean injected = false;

    // Obtained in onCreate() and released in onDestroy().
    private g_2 lifecycleHolder;

    /**
     * Injection is hooked to the context-available callback, which fires inside super.onCreate().
     * Fields are therefore set before a subclass's onCreate code runs after its super call.
     */
    BaseHiltActivity() {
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
     * This runs only when the Application implements b_2. Otherwise lifecycleHolder stays null and
     * onDestroy releases nothing.
     */
    private void initViewModelCreationExtras() {
        if (getApplication() instanceof b_2) {
            lifecycleHolder = componentManager().c();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p7.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The field is volatile so another thread never sees a partly built
     * instance.
     */
    public final a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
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
            lifecycleHolder.a();
        }
    }

    /**
     * Injects this activity's members once.
     */
    protected void inject() {
        // The flag makes repeated calls no-ops, so members are injected at most once.
        if (!injected) {
            injected = true;
            ((BaseActivity_GeneratedInjector) a()).injectBaseActivity((BaseActivity) e.a(this));
        }
    }
}
