/*
 * Hooks a card authentication fragment into Hilt dependency injection. It wraps the fragment's
 * context, lazily builds one FragmentComponentManager per instance, and uses that manager's
 * component to inject the CardAuthFragment subclass the first time the fragment attaches.
 * getContext and onGetLayoutInflater hand out Hilt context wrappers, so lookups and inflated views
 * resolve against the fragment's component. getDefaultViewModelProviderFactory routes ViewModel
 * creation through Hilt's fragment factory. The methods share the context wrapper, the fix flag,
 * the injection guard and the double-checked component manager.
 */
package app.auth.cardauth;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.cardauth.CardAuthFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Every concrete subclass must be a CardAuthFragment, because both onAttach overloads cast this to
 * that type before injecting; any other subclass fails with ClassCastException at attach.
 */
public abstract class CardAuthFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    /**
     * Passes the int unchanged to BaseFragment's constructor.
     */
    public CardAuthFragmentBase(int deviceId) {
        super(deviceId);
    }

    // Wraps the base context once, on first use
    public final void initializeComponent() {
        // Builds the wrapper only while it is null, so the first call fixes both the wrapper and
        // the flag, and later calls do nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and the fix flag is off; in every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponent();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponent();
        if (!this.injected) {
            this.injected = true;
            ((CardAuthFragmentInjector) this.generatedComponent()).inject((CardAuthFragment) this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails once a wrapper exists and its activity differs from the one now attaching. On the
        // first attach the wrapper is still null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponent();
        if (!this.injected) {
            this.injected = true;
            ((CardAuthFragmentInjector) this.generatedComponent()).inject((CardAuthFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so views inflated by this fragment can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
