/*
 * Prepares a dialog fragment for Hilt field injection. Both onAttach overloads wrap the host
 * context in a FragmentContextWrapper and then inject the instance once, through a component that
 * FragmentComponentManager builds lazily and that must implement HomePopupDialogInjector. After
 * that, getContext, the layout inflater and the default ViewModel factory hand out either that
 * wrapped context or a factory that can inject.
 */
package app.homepopup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.features.homepopup.DebugModePopup;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomePopupDialogBase extends DefaultViewBindingDialogFragment
        implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Set to true before the inject call, so whichever onAttach overload runs second skips
     * injection. The flag is never reset, so the instance is injected only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach disableGetContextFix is still false, so a fragment with no host
        // gets null here. If the flag was read as true, a detached fragment keeps returning the
        // earlier wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only once per instance, so a later attach reuses the first one.
            // The check in onAttach(Activity) requires that later attach to come from the same
            // activity.
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the inflater, apart from contextWrapper, so views
        // inflated for this dialog get a fragment-scoped context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so at most one manager is built even if
        // two threads race here.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomePopupDialogInjector) generatedComponent()).inject((DebugModePopup) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which is the case when this instance is reattached to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomePopupDialogInjector) generatedComponent()).inject((DebugModePopup) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
