/*
 * Prepares AccountPasswordFragment for Hilt injection. It wraps the fragment's context, and the
 * inflater built from it, so the views and the ViewModel factory see the fragment's component. The
 * component manager is created lazily with double-checked locking on componentLock. Whichever
 * onAttach overload runs first injects the fragment through AccountPasswordFragmentInjector.
 * injectedFlag stops a second injection if the other overload or a later attach follows. The
 * context wrapper is always built before the injection.
 */
package password.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AccountPasswordFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set once, together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context has gone null.
     */
    public boolean injected;
    /**
     * Volatile so that the unsynchronized first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards the injection so it happens at most once per instance, across both onAttach
     * overloads.
     */
    public boolean injectedFlag;

    public AccountPasswordFragmentBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    /**
     * The wrapper is built once and then reused. injected keeps the result of dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for the
     * base context at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the fragment has no base context and the stored flag is false, this returns null
        // instead of a wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        // Builds the wrapper lazily in case getContext runs before onAttach has done so.
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's factory, with the default as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, so that anything injected against the fragment
        // context gets the wrapped one.
        ensureComponentContext();
        if (this.injectedFlag) {
            return;
        }
        // The flag is set before injecting, so a re-entrant attach returns early instead of
        // injecting again.
        this.injectedFlag = true;
        ((AccountPasswordFragmentInjector) generatedComponent()).injectAccountPasswordFragment((AccountPasswordFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated by this fragment
        // resolve against the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean z = false;
        // The flag is true only when a wrapper already exists and its activity differs from the
        // one now attaching. A first attach leaves it false.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = true;
        }
        // Throws if the check above found a different activity, so a retained fragment re-attached
        // elsewhere fails loudly instead of keeping the old context.
        dagger.hilt.internal.Preconditions.checkState(!z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injectedFlag) {
            return;
        }
        // Same once-only guard as the Context overload, so injection runs on whichever attach
        // arrives first.
        this.injectedFlag = true;
        ((AccountPasswordFragmentInjector) generatedComponent()).injectAccountPasswordFragment((AccountPasswordFragment) this);
    }
}
