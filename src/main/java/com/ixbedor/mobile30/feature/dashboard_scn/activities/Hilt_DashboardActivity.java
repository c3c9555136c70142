/*
 * Injects a DashboardActivity at most once, when its context first becomes available. The
 * constructor installs a listener that calls inject(). inject() then casts the activity to
 * GeneratedComponentManagerHolder to reach its component and passes it to
 * DashboardActivity_GeneratedInjector.
 */
package com.ixbedor.mobile30.feature.dashboard_scn.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DashboardActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_DashboardActivity() {
        // Installed at construction, so the listener is present when the activity first gets a
        // context.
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
        // Set before the component call, so nested or repeated inject() calls do nothing.
        injected = true;
        ((DashboardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectDashboardActivity((DashboardActivity) UnsafeCasts.unsafeCast(this));
    }
}
