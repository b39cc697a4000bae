/*
 * Hilt-style injection base for the email sign-in fragment. It wraps the host context in a
 * component context, injects dependencies on the first attach, and supplies a view model factory
 * that can build injected view models. generatedComponent lazily creates one
 * FragmentComponentManager per instance. onAttach casts that component to
 * SignInEmailFragmentInjector and casts this to SignInEmailFragment, so attaching works only for
 * SignInEmailFragment instances.
 */
package app.auth.signinemail;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Set from the Hilt flag when the wrapper is made. While true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean useSuperContext;
    public final Object componentLock = new Object();

    /**
     * Makes injection run once per instance, even when both onAttach overloads run for one attach
     * or the fragment is attached again.
     */
    public boolean injected = false;

    public InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, there is no host context, so null is
        // returned instead of creating a wrapper.
        if (super.getContext() == null && !useSuperContext) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            useSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =  super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper context lets views inflated for this fragment
        // reach its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
        // Rejects a later attach to a different activity, because the cached wrapper stays bound
        // to the first one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SignInEmailFragmentInjector injector = (SignInEmailFragmentInjector) generatedComponent();
            injector.inject((SignInEmailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SignInEmailFragmentInjector injector = (SignInEmailFragmentInjector) generatedComponent();
            injector.inject((SignInEmailFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // The fragment's default factory is passed in as the fallback for view models the Hilt
        // factory does not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
