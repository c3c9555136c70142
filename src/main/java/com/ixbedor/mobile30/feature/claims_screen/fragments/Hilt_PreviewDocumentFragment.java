/*
 * Injects a PreviewDocumentFragment, which is a BaseBottomSheet, at most once, and exposes a
 * context tied to its component. Either onAttach overload first lets initContext() build the
 * context wrapper a single time, then calls inject(). inject() reaches the component through
 * GeneratedComponentManagerHolder and passes the fragment to
 * PreviewDocumentFragment_GeneratedInjector. getContext() returns the kept wrapper, and
 * onGetLayoutInflater() binds inflation to a fresh wrapper.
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

public abstract class Hilt_PreviewDocumentFragment extends BaseBottomSheet {
    /**
     * Lazily created from the host context and never replaced. onAttach(Activity) compares the
     * activity it receives against the one found through this wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Records whether FragmentGetContextFix reports the fix disabled for the host context. If so,
     * getContext() keeps returning the wrapper even after the host context becomes null.
     */
    private boolean hasBaseContext;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper has to exist before injection runs, and initContext() leaves an existing one
        // in place.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is accepted only with the same activity that FragmentComponentManager.findActivity yields from the
        // existing wrapper.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // The null check means only the first call builds the wrapper and reads the flag. Later
        // calls return without doing anything.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment with the flag false reports no context, matching the plain fragment
        // behaviour.
        if (super.getContext() == null && !this.hasBaseContext)
            return null;
        initContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        if (this.injected)
            return;
        // The flag is flipped before the component call, so any repeated or nested inject() call
        // exits at the check above.
        this.injected = true;
        ((PreviewDocumentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                .unsafeCast(this)).generatedComponent())
                .injectPreviewDocumentFragment((PreviewDocumentFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the context from FragmentComponentManager.createContextWrapper through a clone, and the host's inflater
        // is left unchanged.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
