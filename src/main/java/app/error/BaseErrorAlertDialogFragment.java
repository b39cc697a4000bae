/*
 * Wires dependency injection into the error alert dialog fragment through a Hilt fragment
 * component manager. When the dialog attaches, a context wrapper is built around the host context,
 * and the lazily created component then injects the dialog once. getContext, the layout inflater
 * and the default ViewModel factory all use that same component, so the dialog's views and
 * ViewModels share its bindings.
 */
package app.error;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseErrorAlertDialogFragment extends DefaultViewBindingDialogFragment implements GeneratedComponentManager {
    /**
     * Created lazily under componentManagerLock; volatile so the first, unlocked null check in
     * generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Captured together with the wrapper; when true, getContext still returns the wrapper after
     * the host context is gone.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Runs once per fragment instance, so every later attach reuses this wrapper and its
            // activity.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Fails with the given message when an earlier wrapper resolves to an activity other than
        // the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        ensureContextWrapper();
        // Guards against injecting twice when both onAttach overloads run; the cast requires the
        // subclass to be ErrorAlertDialogFragment.
        if (!injected) {
            injected = true;

            ((ErrorAlertDialogInjector) generatedComponent()).inject(((ErrorAlertDialogFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context that wraps it and this fragment, so inflated views
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // A detached fragment has no context unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ErrorAlertDialogInjector) generatedComponent()).inject(((ErrorAlertDialogFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt so default-created ViewModels can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until ensureContextWrapper first runs and not cleared afterwards, so it keeps the first
     * host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
}
