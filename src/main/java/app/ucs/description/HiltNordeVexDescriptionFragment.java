/*
 * Hilt base for NordeVexDescriptionFragment. Attaching builds a Hilt context wrapper around the
 * host context and, once per instance, injects the fragment through UcsDescriptionInjector.
 * getContext and the cloned layout inflater then hand out that wrapper, and ViewModels come from
 * Hilt's fragment factory wrapping the default one. The component manager is built lazily under a
 * lock.
 */
package app.ucs.description;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltNordeVexDescriptionFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;
    public boolean injected = false;

    public HiltNordeVexDescriptionFragment(int i) {
        super(i);
    }

    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false. contextReady
        // is set right after the wrapper is built, so once it is true the cached wrapper is
        // returned even after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once; later calls keep the first wrapper even if super.getContext
            // changes.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag limits injection to the first attach. The cast requires the concrete
        // class to be NordeVexDescriptionFragment, or ClassCastException follows.
        if (!this.injected) {
            this.injected = true;
            ((UcsDescriptionInjector) generatedComponent()).injectFragment((NordeVexDescriptionFragment) this);
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // Reattaching to an activity other than the one behind the cached wrapper fails the
        // checkState below. The first attach, with no wrapper yet, always passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((UcsDescriptionInjector) generatedComponent()).injectFragment((NordeVexDescriptionFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the Hilt wrapper as their context rather
        // than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
