/*
 * Hooks a layout-backed BaseFragment into Hilt. It lazily creates a FragmentComponentManager,
 * wraps the host context in a Hilt FragmentContextWrapper, and injects the concrete
 * SelectAddressFragment on its first attach. getContext, onGetLayoutInflater and the default
 * view-model factory all route through Hilt, so inflated views and view models are served from the
 * fragment's component. The wrapper and the injected flag persist on the instance, so injection
 * runs at most once.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.select_address.SelectAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SelectAddressFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from Hilt's flag when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even while super.getContext() is null.
     */
    public boolean contextNeedsHilt;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before injecting, so a second onAttach call for the same instance skips injection.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    public SelectAddressFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep it, and onAttach(Activity)
     * compares its activity against the one being attached.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so with the flag off this returns null
        // instead of wrapping a missing context.
        if (super.getContext() == null && !this.contextNeedsHilt) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronised read skips the lock once the manager exists. The second check inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // True only when a wrapper already exists and belongs to a different activity.
        // checkState(false, …) then throws IllegalStateException.
        if ((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) ? false : true) {
            Preconditions.checkState(false, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SelectAddressInjector) generatedComponent()).injectSelectAddressFragment((SelectAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fragment-bound wrapper so that views it inflates resolve
        // their context through Hilt.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // In AndroidX, super.onAttach(context) calls onAttach(Activity) when a host activity
        // exists. That overload injects first, and this check then skips a second injection.
        if (!this.injected) {
            this.injected = true;
            ((SelectAddressInjector) generatedComponent()).injectSelectAddressFragment((SelectAddressFragment) this);
        }
    }
}
