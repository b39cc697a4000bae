/*
 * Hilt base class for SignInMethodSelectionFragment. It creates the component manager lazily under
 * a lock, builds a context wrapper on first need, and injects the fragment once, from whichever
 * onAttach overload runs first, through SignInMethodSelectionInjector. The injection casts require
 * the generated component to implement that injector and the subclass to be
 * SignInMethodSelectionFragment. The context, layout inflater and default view-model factory are
 * all passed through Hilt's managers, so views and view models built here see the component.
 */
package app.solbenex;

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
import com.torronor.majica.features.auth.solbenex.SignInMethodSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class HiltSignInMethodSelectionFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    // Holds reference to the generated component.
    public volatile FragmentComponentManager componentManager;
    // Lock used to protect the creation of the component manager.
    public final Object componentLock = new Object();
    // Boolean flag to check if the fragment needs injection.
    public boolean injected = false;

    // Holds the view wrapper context for this component.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured once, alongside the wrapper. When true, getContext returns the wrapper even while
     * the base fragment has no context.
     */
    public boolean disableGetContext;

    public HiltSignInMethodSelectionFragment(int i) {
        super(i);
    }

    public final void initializeContextWrapper() {
        // The null check makes the wrapper a one-time creation. A second attach to the same
        // activity reuses it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, for example before the first attach, callers get
        // null rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read first, then a locked re-check, so only one FragmentComponentManager is
        // ever stored, even with concurrent first calls.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity; reattaching to a
        // different activity trips this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        // Set before injecting, so the other onAttach overload, or a repeated attach, skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((SignInMethodSelectionInjector) this.generatedComponent()).injectSignInMethodSelectionFragment((SignInMethodSelectionFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so getContext already returns it while the fields
        // are being injected.
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SignInMethodSelectionInjector) this.generatedComponent()).injectSignInMethodSelectionFragment((SignInMethodSelectionFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper context, so views inflated from it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped by Hilt so that view models created for this fragment can be
        // injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
