/*
 * Base bottom sheet fragment that wraps its context, lazily creates a fragment-level component
 * manager and injects its members once on attach. Both onAttach overloads build the context
 * wrapper first and then inject. getContext and onGetLayoutInflater hand out wrapped contexts tied
 * to this fragment.
 */
package com.ixbedor.mobile30.base_classes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    // Generated Component is lazy initialized which will require us to synchronize on multiple threads
    private final Object componentLock = new Object();
    /**
     * Volatile for the unlocked read in componentManager().
     */
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;
    /**
     * Built once, on first attach or first getContext call, and reused after that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built: true when FragmentGetContextFix reports the fix disabled for
     * the host context.
     */
    private boolean contextAvailable;


    BaseHiltBottomSheet() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) calls the deprecated onAttach(Activity) when there is a host
        // activity, so both overloads can run on one attach. initContext and inject then do
        // nothing the second time.
        initContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, which means the fragment was attached to a new host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public  Context getContext() {
        // When not attached, super.getContext() is null: with contextAvailable false the caller
        // gets null, and with it true the caller gets the cached wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Same double-checked creation as the activity base, giving at most one manager per
        // fragment instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so a reentrant inject() returns at once. The component must
            // implement BaseBottomSheet_GeneratedInjector.
            injected = true;
            ((BaseBottomSheet_GeneratedInjector) generatedComponent()).injectBaseBottomSheet((BaseBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns a clone of the base inflater with a context built from it for this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built from the inflater, not taken from contextWrapper, so each call
        // makes a new one. cloneInContext leaves the base inflater unchanged.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
