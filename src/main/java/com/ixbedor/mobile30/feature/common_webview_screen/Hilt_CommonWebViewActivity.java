/*
 * Injects a CommonWebViewActivity, which is a WebViewActivity, at most once, when its context
 * first becomes available. The constructor adds a context-available listener that calls inject().
 * inject() looks up the component through GeneratedComponentManagerHolder and hands the activity
 * to CommonWebViewActivity_GeneratedInjector.
 */
package com.ixbedor.mobile30.feature.common_webview_screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixbedor.mobile30.base_classes.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommonWebViewActivity extends WebViewActivity {
    private boolean injected = false;

    Hilt_CommonWebViewActivity() {
        // Added during construction so the listener fires on the first context the activity
        // receives.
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
        // Marked before the component call, so re-entrant or repeated calls skip injection.
        injected = true;
        ((CommonWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectCommonWebViewActivity((CommonWebViewActivity) UnsafeCasts
                        .unsafeCast(this));
    }
}
