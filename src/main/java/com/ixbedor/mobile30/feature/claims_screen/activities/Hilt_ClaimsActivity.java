/*
 * Injects a ClaimsActivity at most once, when its context first becomes available. The constructor
 * registers a listener, and inject() then gets the component through
 * GeneratedComponentManagerHolder and passes the activity to ClaimsActivity_GeneratedInjector.
 */
package com.ixbedor.mobile30.feature.claims_screen.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClaimsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_ClaimsActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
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
        // Set before injecting, so a nested call made during injection returns early.
        injected = true;
        ((ClaimsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectClaimsActivity((ClaimsActivity) UnsafeCasts.unsafeCast(this));
    }
}
