/*
 * Base application that owns the application-level component holder and injects itself once in
 * onCreate. The holder's supplier builds the component with an ApplicationContextModule bound to
 * this application, and inject() casts that component to the OFApplication injector.
 */
package com.ixbedor.mobile30.base_classes;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * A field initializer, so the holder exists before onCreate; the supplier is called only when
     * the component is first requested.
     */
    final private ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return ApplicationComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseHiltApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OFApplication_GeneratedInjector) generatedComponent())
                    .injectOFApplication((OFApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the injected fields are set before any
        // superclass startup code runs.
        inject();
        super.onCreate();
    }
}
