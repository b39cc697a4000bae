/*
 * Hooks RegistrationMethodSelectionFragment into Hilt injection. On attach, the host context is
 * wrapped, and a FragmentComponentManager is built lazily under a lock. The component is then cast
 * to RegistrationMethodSelectionFragmentInjector to inject the fragment once. getContext and
 * onGetLayoutInflater expose the wrapped context, so inflated views and lookups reach the
 * fragment's component. The injected flag stops a second injection when both onAttach overloads
 * run.
 */
package registration.methodselection;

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
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class RegistrationMethodSelectionFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Made once by ensureComponentContext; returned by getContext in place of the host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Volatile so a manager assigned inside the lock is visible, fully built, to threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true ahead of the injector call, so any later onAttach leaves existing injections
     * alone.
     */
    public boolean injected = false;
    public RegistrationMethodSelectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
    public final void ensureComponentContext() {
        // The wrapper is built only when absent, so the first attach decides it; isHiltContext is
        // recorded from the raw context in the same step.
        if (componentContextWrapper == null) {
            Context context = super.getContext();

            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no raw context (before attach) the method yields null, unless isHiltContext is set.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Attaching again to the same activity passes; a cached wrapper belonging to a different
        // activity fails the check, rather than handing out a stale context.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((RegistrationMethodSelectionFragmentInjector)
                    generatedComponent()).injectRegistrationMethodSelectionFragment(((RegistrationMethodSelectionFragment) this));
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((RegistrationMethodSelectionFragmentInjector)
                    generatedComponent()).injectRegistrationMethodSelectionFragment(((RegistrationMethodSelectionFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper, so views inflated here are bound to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: an unlocked fast path once built, and a second check under
        // componentLock so only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory through DefaultViewModelFactories for ViewModel
        // creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Written by ensureComponentContext; getContext reads it to decide whether an absent host
     * context returns null.
     */
    public boolean isHiltContext;
}
