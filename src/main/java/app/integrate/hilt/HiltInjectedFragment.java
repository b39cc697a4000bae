/*
 * Gives a fragment a Hilt-aware context and injects it on first attach. ensureContextWrapper wraps
 * the base context once and caches it, and generatedComponent lazily builds one
 * FragmentComponentManager whose component performs the injection. getContext, onGetLayoutInflater
 * and the view-model factory then hand out wrapped or Hilt-backed objects built from that state.
 */
package app.integrate.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects itself once on attach, using the
 * component returned by generatedComponent().
 */
public abstract class HiltInjectedFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    /**
     * Set before inject runs, so whichever onAttach overload runs first does the injection and any
     * later attach skips it.
     */
    public boolean injected = false;

    public HiltInjectedFragment(int i) {
        super(i);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context the fragment is detached, so null is returned unless the flag
        // read in ensureContextWrapper is set, in which case the cached wrapper is returned
        // instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // On first attach the wrapper is still null and the check passes; on a later attach the
        // wrapper must lead back to this same activity, or the check fails with the message.
        dagger.hilt.internal.Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The casts require this instance to be a ListMethodIntegrateFragment and the component to
        // be a ListMethodIntegrateInjector, otherwise they throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ListMethodIntegrateInjector) generatedComponent()).inject((ListMethodIntegrateFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ListMethodIntegrateInjector) generatedComponent()).inject((ListMethodIntegrateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call, so views inflated with it get
        // a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
