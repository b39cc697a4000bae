/*
 * Sets up dependency injection for CydeLiaFragment through Hilt's fragment managers. On attach,
 * injectIfNecessary builds the context wrapper, then generatedComponent() lazily builds the
 * component, which injects the fragment through CydeLiaInjector. The injected flag keeps that to
 * one call across both onAttach overloads. getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment instead of the raw host context. The view-model factory is routed
 * through Hilt. The wrapper, the flags and the component manager are per-instance state shared by
 * all of these calls.
 */
package cydelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.detailfanship.CydeLiaFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base of CydeLiaFragment: wraps the context and injects the fragment once on attach. */
public abstract class CydeLiaBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until injectIfNecessary first runs; after that it is built once and reused.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag check when the wrapper is built; when true, getContext returns the
     * wrapper even if the fragment's own context is null.
     */
    public boolean componentContextInjected;
    /**
     * Volatile for the double-checked read in generatedComponent().
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; it is final and made in the constructor,
     * so every thread locks the same object.
     */
    public final Object componentLock;
    /**
     * Set before inject is called and never cleared, so a second onAttach, or a retry after inject
     * has thrown, skips injection.
     */
    public boolean injected;

    public CydeLiaBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Wraps whatever super.getContext() is at the first call only; later calls do nothing, even if
     * the base context has changed since.
     */
    public final void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset there is nothing to wrap, so null is returned
        // rather than a wrapper around null.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        this.injectIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        if (!this.injected) {
            // The cast in the next step means only CydeLiaFragment may extend this base; any other
            // subclass fails there with ClassCastException.
            this.injected = true;
            ((cydelia.CydeLiaInjector)this.generatedComponent()).inject((CydeLiaFragment)this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (wrapper != null) {
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
                sameActivity = false;
            }
        }

        // A wrapper built during an earlier attach must belong to this same activity; otherwise
        // checkState throws before any injection runs.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((cydelia.CydeLiaInjector)this.generatedComponent()).inject((CydeLiaFragment)this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapped around this fragment
        // rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps the common path free of the lock, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is passed to Hilt as the delegate, so the default factory stays
        // reachable behind Hilt's.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
