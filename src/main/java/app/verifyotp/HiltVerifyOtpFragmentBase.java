/*
 * Sets up Hilt injection for the OTP verification fragment. On attach it wraps the host context
 * once, builds a FragmentComponentManager lazily, casts the component to VerifyOtpFragmentInjector
 * and injects the fragment, so the subclass must be a VerifyOtpFragment. The wrapper and manager
 * persist for the fragment's life. Re-attaching skips injection, and the Activity overload checks
 * that the activity has not changed.
 */
package app.verifyotp;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class HiltVerifyOtpFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was made; when true, getContext
     * returns the wrapper even after the base context is lost.
     */
    public boolean needsInjection;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has published.
     */
    public volatile FragmentComponentManager generatedComponent = null;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so no instance is injected twice however often it is attached.
     */
    public boolean injected = false;

    public HiltVerifyOtpFragmentBase(int i10) {
        super(i10);
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper; later calls leave it in place.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment comes back attached to an activity
        // different from the one its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VerifyOtpFragmentInjector) generatedComponent()).injectFragment((VerifyOtpFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // app.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so one manager is built even when two
        // threads race here.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when there is no base context and the flag is false, matching a plain
        // Fragment rather than wrapping a null context.
        if (super.getContext() == null && !this.needsInjection) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known view models are created through this wrapped factory; others fall back to the
        // default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VerifyOtpFragmentInjector) generatedComponent()).injectFragment((VerifyOtpFragment) this);
    }
}
