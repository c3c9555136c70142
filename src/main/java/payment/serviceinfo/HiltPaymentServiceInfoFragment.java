/*
 * Provides a Hilt base fragment that wraps its context on attach and then injects itself through
 * the generated component. Both onAttach overloads run initContext then injectFragment, and the
 * null check on contextWrapper plus the injected flag make repeated calls do nothing. The
 * component manager is created lazily with double-checked locking, and getContext and
 * onGetLayoutInflater hand out the Hilt wrapper instead of the plain context.
 */
package payment.serviceinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixbedor.mobile30.base_classes.BaseFragment;
import com.ixbedor.mobile30.feature.payments_screen.fragments.pay_yourself.ReimbursementStep2Fragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPaymentServiceInfoFragment extends BaseFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created once on first attach from the base context and reused afterwards; onAttach(Activity)
     * checks its activity against the new one.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the FragmentGetContextFix flag is disabled; then getContext returns the wrapper
     * even when super.getContext() is null.
     */
    private boolean isEmbedded;
    /**
     * Volatile so a thread that reads a non-null value also sees the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    // Guards creation of the ComponentManager.
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    /**
     * onAttach is called multiple times for Fragment lifecycle. So it must be idempotent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper, otherwise
        // checkState fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isEmbedded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled.
        if (super.getContext() == null && !isEmbedded) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns an inflater whose context is wrapped by the component manager.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager for this Fragment, creating it lazily.
     */
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook to provide custom {@link ComponentManager} if needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this Fragment once, when it is first attached.
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before injecting so later onAttach calls do not inject again.
            injected = true;
            ((ReimbursementStep2Fragment_GeneratedInjector) generatedComponent()).injectReimbursementStep2Fragment((PaymentServiceInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
