/*
 * Injects a DependentsActivity at most once, when its context first becomes available. A listener
 * added in the constructor calls inject(). inject() guards with a flag, obtains the component
 * through GeneratedComponentManagerHolder, and hands the activity to
 * DependentsActivity_GeneratedInjector.
 */
package com.ixbedor.mobile30.feature.dependents.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DependentsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_DependentsActivity() {
        // Done in the constructor so the listener is registered before the activity's context
        // exists.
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
        // Marked before injection, so any later or re-entrant inject() call returns without
        // injecting again.
        injected = true;
        ((DependentsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectDependentsActivity((DependentsActivity) UnsafeCasts
                        .unsafeCast(this));
    }
}
