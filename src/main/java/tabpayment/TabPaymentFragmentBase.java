/*
 * Hilt base for the payment fragment. On attach it wraps the context and injects dependencies
 * once, using a component from a lazily created manager. getContext and onGetLayoutInflater then
 * return wrapped contexts, and the default view-model factory is routed through Hilt.
 */
package tabpayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TabPaymentFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so other threads
     * see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean contextChecked;
    /**
     * Ensures injection happens once, even though either onAttach overload may run and attach can
     * happen again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The cast means the concrete instance must be a TabPaymentFragment; any other
            // subclass fails with ClassCastException.
            injected = true;
            ((TabPaymentFragmentInjector) generatedComponent()).inject((TabPaymentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = fragmentContextWrapper;
        // Rejects a later attach to a different activity, because the wrapper created on the first
        // attach still points at the first activity's context.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TabPaymentFragmentInjector) generatedComponent()).inject((TabPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater oldage = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated through it the fragment's
        // Hilt context.
        return oldage.cloneInContext(FragmentComponentManager.createContextWrapper(oldage, this));
    }

    public TabPaymentFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the Hilt getContext fix flag is disabled. getContext uses this flag
            // to decide whether a detached fragment returns null.
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the Hilt context wrapper instead of the plain base context.
    @Override
    public final Context getContext() {
        // When the base context is null (detached) and the fix is enabled, this returns null like
        // a plain fragment. Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The outer unsynchronized check skips locking after the first call. The inner check under
        // the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
