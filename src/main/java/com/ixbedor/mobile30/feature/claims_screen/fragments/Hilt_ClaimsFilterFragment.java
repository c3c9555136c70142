package com.ixbedor.mobile30.feature.claims_screen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixbedor.mobile30.base_classes.BaseFragment;

import m7.a_2;
import q7.f_2;

import s7.c_2;
import s7.d;
import s7.e;

public abstract class Hilt_ClaimsFilterFragment extends BaseFragment {
    private ContextWrapper componentContext;

    private boolean hasBaseContext;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first, because initContext reads super.getContext(), which is
        // null before attachment.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, or when activity equals f_2.e of the stored wrapper; any
        // other case raises this message.
        d.c((contextWrapper == null || f_2.e(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // The wrapper and hasBaseContext are set only once, so later attaches reuse them.
        if (this.componentContext == null) {
            this.componentContext = f_2.c(super.getContext(), this);
            this.hasBaseContext = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach; once hasBaseContext is true, the cached wrapper is
        // returned even without a host context.
        if (super.getContext() == null && !this.hasBaseContext)
            return null;
        initContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        if (this.injected)
            return;
        this.injected = true;
        ((ClaimsFilterFragment_GeneratedInjector) ((c_2) e
                .a(this)).a())
                .injectClaimsFilterFragment((ClaimsFilterFragment) e.a(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(f_2.d(layoutInflater, this));
    }
}
