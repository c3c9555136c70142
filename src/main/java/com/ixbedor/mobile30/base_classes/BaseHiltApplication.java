package com.ixbedor.mobile30.base_classes;

import android.app.Application;

import q7.d;
import q7.e;

import r7.a_2;

import s7.c_2;

public abstract class BaseHiltApplication extends Application implements c_2 {
    /**
     * The supplier passes this application into the application context module when the component
     * is built.
     */
    final private d componentHolder = new d(new e() {
        @Override
        public Object get() {
            return DaggerApplicationComponent.builder()
                    .applicationContextModule(new a_2(BaseHiltApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final Object a() {
        return componentManager().a();
    }

    public final d componentManager() {
        return componentHolder;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OFApplication_GeneratedInjector) a())
                    .injectOFApplication((OFApplication) s7.e.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the fields are already set when a subclass's
        // onCreate continues after its super call.
        inject();
        super.onCreate();
    }
}
