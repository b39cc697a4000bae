/*
 * Hooks AlnovanFragment into Hilt dependency injection. The first attach builds a wrapped context
 * through ensureContextWrapper, then creates the fragment component through generatedComponent and
 * casts it to AlnovanFragmentInjector to inject the fragment. getContext and onGetLayoutInflater
 * both hand out Hilt context wrappers, so lookups and inflated views resolve through the fragment
 * component. The cached wrapper and the injected flag outlive a detach, so onAttach(Activity)
 * requires any reattach to use the same activity.
 */
package app.alnovan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.torronor.majica.R;
import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.alnovan.AlnovanFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for AlnovanFragment, which inflates R.layout.fragment_alnovan. It supplies a
 * fragment-scoped context wrapper and injects the fragment once, on first attach.
 */
public abstract class AlnovanFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager is built, the volatile read skips the lock, and
        // the second check under the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


    public AlnovanFragmentBase() {
        super(R.layout.fragment_alnovan);
    }

    @Override
    public final Context getContext() {
        // With the fix disabled, a detached fragment keeps returning its old wrapper. A fragment
        // never attached still gets null, because the flag stays false until the wrapper is first
        // built.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches;
        if (this.contextWrapper != null) {
            // A retained fragment reattached to a new activity would keep a wrapper bound to the
            // old one, so a mismatch fails the check below with IllegalStateException.
            if (FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
                contextMatches = true;
            } else {
                contextMatches = false;
            }
        } else {
            contextMatches = true;
        }

        dagger.hilt.internal.Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The flag is set before injecting, so every later attach skips injection, even if the
        // first injection threw.
        if (!this.injected) {
            this.injected = true;
            ((AlnovanFragmentInjector)this.generatedComponent()).injectAlnovanFragment((AlnovanFragment)this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AlnovanFragmentInjector)this.generatedComponent()).injectAlnovanFragment((AlnovanFragment)this);
        }

    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call makes a new wrapper around the inflater rather than reusing contextWrapper, so
        // views it inflates resolve through the fragment component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Provides the ViewModel factory, wrapping the default one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
