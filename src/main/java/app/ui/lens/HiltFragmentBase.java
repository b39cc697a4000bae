/*
 * Base fragment that wires Hilt injection into the lens screen. On attach it builds a context
 * wrapper around the host context, then injects the fragment once through a lazily created
 * component manager cast to LensInjector. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the default view model factory is wrapped by Hilt's factory. The injected flag
 * keeps a second attach from injecting again.
 */
package app.ui.lens;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.lens.LensFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Базовый фрагмент с внедрением зависимостей Hilt
 */
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and reused after that; null until then.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from the base context when the wrapper is built; while true, getContext() keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextWrapperReady;
    /**
     * volatile for the double-checked creation in generatedComponent().
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated onAttach calls from either overload inject only once.
     */
    public boolean injected = false;

    public HiltFragmentBase(final int viewRes) {
        super(viewRes);
    }

    /**
     * Builds the wrapper and its flag only on the first call, using the context present at that
     * moment. Later calls change nothing.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails this check, because the existing wrapper still
        // points at the first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LensInjector)this.generatedComponent()).inject((LensFragment)this);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LensInjector)this.generatedComponent()).inject((LensFragment)this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper, so views inflated by this fragment get a context
        // tied to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: once the manager exists, the first unsynchronized read skips
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag clear, this returns null, as for an unattached
        // fragment. Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in as the fallback for Hilt's fragment
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
