/*
 * Base fragment that wires dependency injection into its subclass through a Hilt
 * FragmentComponentManager. On attach it wraps the host context, builds the component on first use
 * and injects the fragment once. getContext, the layout inflater and the default view-model
 * factory then all go through that component. The casts in onAttach require the concrete subclass
 * to be HomeFragment and the component to implement HomeFragmentInjector.
 */
package app.home.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created lazily by generatedComponent. It is volatile so that the double-checked lock in that
     * method publishes it across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads may run, so this flag keeps injection to a single call.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContextReady;

    public HiltFragmentBase(int layoutDirection) {
        super(layoutDirection);
    }

    @Override
    final public Context getContext() {
        // Once isHiltContextReady is true, the wrapper is returned even after super.getContext has
        // become null. Before that, a detached fragment returns null.
        if (super.getContext() != null || isHiltContextReady) {
            ensureContextWrapper();
            return contextWrapper;
        } else {
            return null;
        }
    }

    // Wraps the host context once so that views and lookups resolve through the fragment's component.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HomeFragmentInjector injectorFragment = (HomeFragmentInjector) generatedComponent();
            HomeFragment fragment = ((HomeFragment) this);
            injectorFragment.inject(fragment);
        }
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same activity; otherwise checkState
        // throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HomeFragmentInjector injectorFragment = (HomeFragmentInjector) generatedComponent();
            HomeFragment fragment = ((HomeFragment) this);
            injectorFragment.inject(fragment);
        }
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater globalLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment
        // resolve through its component.
        return globalLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(globalLayoutInflater, this));
    }

    @Override
    final public Object generatedComponent() {
        // The unsynchronized test skips the lock after creation, and the second test inside the
        // lock stops two threads from each creating a manager.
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
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models can be created through the injection
        // graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
