/*
 * Adds Hilt field injection to the message delete fragment on top of BaseFragment, whose
 * constructor takes the content layout id. The first attach builds a context wrapper from the host
 * context, creates the fragment component on demand, and injects this instance through
 * DeleteFragmentInjector, cast to DeleteFragment. After that, getContext and the layout inflater
 * expose the wrapper rather than the raw context, and view models are built through the Hilt-aware
 * default factory.
 */
package app.message.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.delete.DeleteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DeleteBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lazily built and kept once set, so every later context request returns the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper and read by getContext to decide what to return after
     * detach.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injection so the Activity and Context onAttach overloads do not inject twice.
     */
    public boolean injected = false;


    /**
     * The host context must be non-null on the first call, because the wrapper is built from it.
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
        // Rejects reattaching an instance that already holds a wrapper for another activity. A
        // first attach always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // Flag flips before injection, so a re-entrant attach would skip the inject call.
            this.injected = true;
            ((DeleteFragmentInjector)this.generatedComponent()).injectDeleteFragment((DeleteFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DeleteFragmentInjector)this.generatedComponent()).injectDeleteFragment((DeleteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapper so views inflated here resolve through the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked recheck prevents two managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Passes the layout id straight to BaseFragment.
     */
    public DeleteBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the flag false. Otherwise the wrapper is returned,
        // and it already exists whenever the flag is true.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
