/*
 * Gives the policy dialog fragment Hilt injection. It wraps the fragment's context so that lookups
 * reach the fragment's component, creates that component lazily, and injects the concrete
 * PopupChangePolicyFragment once, on first attach. Layout inflation and the default view model
 * factory are also routed through Hilt's fragment helpers.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltChangePolicyDialogFragment extends DefaultViewBindingDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context, then returned by getContext.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that either onAttach overload injects only once for each instance.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Created only while unset, so later calls reuse the first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to a different activity fails this check, rather than keeping a wrapper
        // tied to the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChangePolicyInjector) generatedComponent()).injectFragment((PopupChangePolicyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt wrapper so that views inflated for this dialog can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Returns null while detached unless the flag set in ensureContextWrapper is true;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChangePolicyInjector) generatedComponent()).injectFragment((PopupChangePolicyFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models get their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
