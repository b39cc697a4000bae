/*
 * Connects NotifyNorroTroFragment to Hilt injection and lets each subclass pick its layout through
 * the constructor. On first attach it builds a context wrapper, lazily creates the fragment
 * component under a lock, and injects the fragment through NotifyNorroTroFragmentInjector. Later
 * getContext calls return that cached wrapper, while inflaters are cloned into fresh wrappers.
 * Because the wrapper and the injected flag outlive a detach, onAttach(Activity) requires any
 * reattach to use the same activity.
 */
package app.notify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for NotifyNorroTroFragment. It wraps the context, builds the fragment
 * component lazily and injects the fragment once, on first attach.
 */
public abstract class NotifyNorroTroHiltBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true it stays true, so the fragment is injected at most once, even across detach and
     * reattach.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read in the same step as the wrapper is built, so the flag keeps the value seen at
            // first creation.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: after creation no lock is taken, and the
        // inner check stops racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public NotifyNorroTroHiltBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // With the fix disabled, a detached fragment still returns its cached wrapper. Before the
        // first attach the flag is false, so null comes back.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper resolves to this same activity;
        // otherwise it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NotifyNorroTroFragmentInjector) this.generatedComponent())
                    .injectNotifyNorroTroFragment(
                            (NotifyNorroTroFragment) this
                    );
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NotifyNorroTroFragmentInjector) this.generatedComponent())
                    .injectNotifyNorroTroFragment(
                            (NotifyNorroTroFragment) this
                    );
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper, separate from contextWrapper, so inflated
        // views resolve through the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Provides the ViewModel factory, wrapping the default one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
