package com.ixbedor.mobile30.base_classes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import m7.a_2;

import q7.f_2;

import s7.c_2;
import s7.d;
import s7.e;

public abstract class BaseHiltBottomSheet extends BottomSheetDialogFragment implements c_2 {
    // Generated Component is lazy initialized which will require us to synchronize on multiple threads
    private final Object componentLock = new Object();
    private volatile f_2 componentManager;

    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;


    BaseHiltBottomSheet() {

    }

    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts it. Both
     * overloads therefore run here, and the injected flag keeps the second call from injecting
     * again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The condition holds on first attach, when contextWrapper is null, or when re-attached to
        // the same activity.
        d.c(
                contextWrapper == null
                        || f_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // The wrapper is built once. Later attaches reuse the wrapper from the first context.
        if (contextWrapper == null) {
            contextWrapper = f_2.c(super.getContext(), this);
            contextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }


    @Override
    public  Context getContext() {
        // This returns null only when there is no base context and contextAvailable is false.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking, with the same volatile rule as BaseHiltActivity.
     */
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((BaseDialogFragment_GeneratedInjector) a()).injectBaseDialogFragment((BaseDialogFragment) e.a(this));
        }
    }

    /**
     * Returns a clone of the base inflater with a context built from it for this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                f_2.d(baseInflater, this));
    }
}
