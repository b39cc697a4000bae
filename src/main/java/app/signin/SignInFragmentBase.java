/*
 * Connects the sign-in fragment to Hilt dependency injection. On the first attach it builds a
 * context wrapper, gets the fragment component and injects the SignInFragment once; the injected
 * flag stops a second attach from doing it again. getContext and the layout inflater both hand out
 * the wrapped context, so views and lookups see the Hilt context. The component manager is created
 * lazily under a lock, and the ViewModel factory is wrapped by Hilt's default factories.
 */
package app.signin;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.signin.SignInFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SignInFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Set before injection, so onAttach(Activity) and onAttach(Context) inject at most once
     * between them.
     */
    public boolean injected = false;

    @Override
    public final void onAttach( Activity activity) {
        super.onAttach( activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier wrapper belongs to a different activity, meaning the fragment was
        // reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInFragmentInjector) generatedComponent()).injectSignInFragment(
                    ((SignInFragment) this));
        }
    }

    public SignInFragmentBase(int contentLayoutId) {
        // Passes the layout id to BaseFragment, which uses it for the content view.
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null when detached unless the flag set in ensureContextWrapper asks for the
        // wrapper anyway.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach( Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInFragmentInjector) generatedComponent()).injectSignInFragment(((SignInFragment) this));
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the host context; later calls keep this wrapper until the field is
            // cleared.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the getContext fix is disabled, which decides if getContext hands
            // out the wrapper while detached.
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrapperNeeded;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflated = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater onto a Hilt wrapper so that inflated views get the fragment's
        // component context.
        return inflated.cloneInContext(FragmentComponentManager.createContextWrapper(inflated, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the component manager is created once, lazily
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Delegates to the manager, which owns the actual component.
        return componentManager.generatedComponent();
    }

    /**
     * volatile so a thread outside the lock sees a fully built manager in the first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can supply injected ViewModels, falling back to the
        // default otherwise.
        return DefaultViewModelFactories.getFragmentFactory( this,  super.getDefaultViewModelProviderFactory());
    }
}
