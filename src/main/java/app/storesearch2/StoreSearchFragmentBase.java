/*
 * Supplies Dagger Hilt field injection for the store search screen on top of BaseFragment, which
 * receives the content layout id. The first attach builds a context wrapper around the host
 * context and creates the fragment component on demand. It then injects StoreSearchFragment
 * through StoreSearchInjector; that cast target makes StoreSearchFragment the required subclass.
 * The wrapper is what getContext() returns and what the layout inflater is cloned with, and view
 * models default to Hilt's fragment factory.
 */
package app.storesearch2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class StoreSearchFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextInjected;

    public StoreSearchFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Creates the context wrapper on first use. */
    public final void setupComponentWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated once, together with the wrapper, so later detach state does not change how
            // getContext() behaves.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the manager's component on each call; the manager itself is created once per
        // fragment instance.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // A retained fragment reattached to a new activity would still hold the old wrapper; this
        // check throws rather than keep using it.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentWrapper();
        if (!injected) {
            injected = true;
            ((StoreSearchInjector) generatedComponent()).inject((StoreSearchFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Until setupComponentWrapper() has run, contextInjected is false, so an unattached
        // fragment returns null here.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        setupComponentWrapper();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        setupComponentWrapper();
        if (!injected) {
            injected = true;
            ((StoreSearchInjector) generatedComponent()).inject((StoreSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's setup while swapping in a wrapper, so views this
        // fragment inflates see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
