/*
 * Injects a ClaimsFilterFragment, which is a BaseBottomSheet, at most once when it attaches, and
 * gives it a context that knows its component. Both onAttach overloads call initContext(), which
 * wraps the host context once through FragmentComponentManager. They then call inject(), which
 * gets the component through GeneratedComponentManagerHolder and hands the fragment to
 * ClaimsFilterFragment_GeneratedInjector. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts instead of the raw host context.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixbedor.mobile30.base_classes.BaseBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClaimsFilterFragment extends BaseBottomSheet {
    /**
     * Built once by initContext() and then kept. A non-null value is also how onAttach(Activity)
     * knows that an earlier attach already happened.
     */
    private ContextWrapper componentContext;

    /**
     * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled taken when the
     * wrapper was made. When true, getContext() still returns the wrapper after the host context
     * is gone.
     */
    private boolean hasBaseContext;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After the first attach, initContext() does nothing, so the wrapper built on that first
        // attach stays in use.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, or when activity equals FragmentComponentManager.findActivity of the stored wrapper; any
        // other case raises this message.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null instead of the kept wrapper.
        if (super.getContext() == null && !this.hasBaseContext)
            return null;
        initContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        if (this.injected)
            return;
        // Set before injecting, so a repeat or nested call returns without injecting twice.
        this.injected = true;
        ((ClaimsFilterFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectClaimsFilterFragment((ClaimsFilterFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to a FragmentComponentManager wrapper around the inflater, and
        // leaves the original inflater untouched.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
