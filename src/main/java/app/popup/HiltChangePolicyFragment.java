/*
 * Adds Hilt injection to the policy content page fragment, whose layout is fixed by the
 * constructor. On first attach through either overload it builds a context wrapper, creates its
 * component lazily under a lock, and injects itself as a PopupChangePolicyContentFragment.
 * getContext, inflation and view model creation all go through that wrapper or through Hilt's
 * helpers.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltChangePolicyFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Read outside the lock, so volatile keeps other threads from seeing a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that it runs only once, even if both onAttach overloads fire.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails fast when the fragment is attached again to another activity, since its wrapper
        // still points at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The cast requires the runtime object to be a PopupChangePolicyContentFragment, or
            // else attach fails with a ClassCastException.
            injected = true;
            ((ContentFragmentInjector) generatedComponent()).inject((PopupChangePolicyContentFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a Hilt-wrapped clone of the inflater so that inflated views can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips synchronization once the manager exists, and the
        // locked test stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HiltChangePolicyFragment() {
        super(com.torronor.majica.R.layout.fragment_popup_change_policy_content);
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless hasHiltContext was set earlier; once attached,
        // the cached wrapper is returned.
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
            ((ContentFragmentInjector) generatedComponent()).inject((PopupChangePolicyContentFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created in this fragment get their Hilt dependencies through the wrapped
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
