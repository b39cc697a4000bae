/*
 * Gives the force update dialog fragment Hilt field injection. On the first attach it wraps the
 * host context, lazily builds a fragment component, casts it to ForceUpdateDialogInjector and
 * injects this fragment, cast to ForceUpdateAlertDialogFragment, so any other subclass fails that
 * cast. getContext and the cloned layout inflater both hand out the wrapped context, so inflated
 * views and lookups resolve through the component. View models get a factory from
 * DefaultViewModelFactories.
 */
package app.forceupdate.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ForceUpdateDialogBase extends DefaultViewBindingDialogFragment implements GeneratedComponentManager {
    /**
     * Null until the first attach or context request, then reused for the fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is built, so it can be true only once contextWrapper exists.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the inject call, so injection runs at most once even when both onAttach overloads
     * run.
     */
    public boolean injected = false;


    /**
     * Builds from the raw host context, so it needs the fragment to be attached the first time it
     * runs.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach because the wrapper is still null. Fails if an existing
        // wrapper belongs to a different activity, as when the instance is reattached to a new
        // host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ForceUpdateDialogInjector)this.generatedComponent()).injectForceUpdateDialog((ForceUpdateAlertDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ForceUpdateDialogInjector)this.generatedComponent()).injectForceUpdateDialog((ForceUpdateAlertDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated by this fragment see the component-aware
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Second null check under the lock, so two threads racing past the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the flag is false. When hasParentContext is true the wrapper
        // already exists, so this path never builds one from a null context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
