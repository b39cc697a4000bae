/*
 * Connects a layout-backed BaseFragment to Hilt. It wraps the host context in a
 * FragmentContextWrapper, lazily creates a FragmentComponentManager, and injects the concrete
 * MemberContactFragment during the first attach. getContext, the layout inflater and the default
 * view-model factory go through Hilt so that views and view models draw on the fragment's
 * component. Because the wrapper and the injected flag stay on the instance, injection happens at
 * most once.
 */
package membercontact;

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
import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MemberContactFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile, so once generatedComponent assigns it under the lock, other threads see a
     * completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds Hilt's flag, read when the wrapper is built. When true, getContext returns the wrapper
     * even while super.getContext() is null.
     */
    public boolean contextNeedsHilt;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Flipped before injection, so a repeated onAttach on the same instance does not inject again.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    public MemberContactFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the first call builds a wrapper. onAttach(Activity) relies on that kept wrapper to
     * detect a different activity.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeedsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no underlying context and the flag off, this returns null rather than wrapping a
        // missing context.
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
        // Double-checked: the outer read avoids locking once the manager exists, and the inner
        // read stops two threads from both creating one.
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
        // Fails only when a wrapper already exists for another activity. checkState(false, …)
        // throws IllegalStateException.
        if ((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) ? false : true) {
            Preconditions.checkState(false, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MemberContactInjector) generatedComponent()).injectMemberContactFragment((MemberContactFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a fragment-bound wrapper, so views inflated through it resolve
        // their context through Hilt.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // AndroidX's super.onAttach(context) calls onAttach(Activity) when there is a host
        // activity, which has already injected; this check keeps injection to one call.
        if (!this.injected) {
            this.injected = true;
            ((MemberContactInjector) generatedComponent()).injectMemberContactFragment((MemberContactFragment) this);
        }
    }
}
