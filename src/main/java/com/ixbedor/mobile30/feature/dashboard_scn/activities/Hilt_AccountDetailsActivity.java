/*
 * Injects an AccountDetailsActivity at most once, when its context first becomes available. The
 * listener registered in the constructor calls inject(). inject() checks its flag, gets the
 * component through GeneratedComponentManagerHolder, and passes the activity to
 * AccountDetailsActivity_GeneratedInjector.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountDetailsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_AccountDetailsActivity() {
        // Registering here, before any lifecycle callback, makes sure the context-available event
        // reaches inject().
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected)
            return;
        // Flipped before injecting, so a second call from the listener or a subclass returns
        // early.
        injected = true;
        ((AccountDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectAccountDetailsActivity((AccountDetailsActivity) UnsafeCasts
                        .unsafeCast(this));
    }
}
