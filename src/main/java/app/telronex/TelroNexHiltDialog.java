/*
 * Hilt wiring for the TelroNexFragment dialog: one FragmentComponentManager is created on first
 * use and shared by every later generatedComponent() call, and a context wrapper built from the
 * host context is cached for getContext and the layout inflater. Attach creates the wrapper before
 * injecting, and the injectedOnAttach flag lets injection run once per instance even if both
 * onAttach overloads fire. A second attach to a different activity is refused by a checkState in
 * onAttach(Activity).
 */
package app.telronex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for TelroNexFragment that supplies the Hilt component, wrapped context and one-time
 * injection.
 */
public abstract class TelroNexHiltDialog extends DefaultViewBindingDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * True keeps getContext returning the cached wrapper after the host context is gone; false
     * makes it return null then.
     */
    public boolean injectedContext;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so a detached and re-attached instance is not injected again.
     */
    public boolean injectedOnAttach = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the shared manager; every call after the first reuses the same manager
        // instance.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs before the flag check, so even a repeat attach leaves a wrapper in place for
        // getContext.
        ensureContextWrapper();
        if (this.injectedOnAttach) {
            return;
        }
        // The component must implement TelroNexInjector, and this must be a
        // TelroNexFragment, or the casts fail.
        this.injectedOnAttach = true;
        ((TelroNexInjector) generatedComponent()).inject((TelroNexFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // Example: on first attach contextWrapper is null and the check passes; on a later attach
        // with another activity, findActivity returns the old one and checkState throws
        // IllegalStateException.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        ((TelroNexInjector) generatedComponent()).inject((TelroNexFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated in the dialog get this wrapped context, which carries the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
