/*
 * Base for a fragment that Hilt injects. It wraps the host context so Hilt can resolve fragment
 * bindings, injects itself on the first attach, and routes the inflater and the view model factory
 * through Hilt. The component manager is built lazily under a lock, and the injected flag keeps a
 * second attach from injecting again.
 */
package app.integrate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.integrate.IntegrateContainerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for fragments that are injected by Hilt.
 */
public abstract class HiltIntegrateFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by initContext and then reused; later calls leave it unchanged even if the host
     * context changes.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read only in getContext; it stays false until initContext first runs.
     */
    public boolean hiltGetContextDisabled;

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltGetContextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; with the flag
        // true, it goes on to initContext and returns the wrapper.
        if (super.getContext() == null && !hiltGetContextDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Either onAttach overload may run; the flag makes the component inject this fragment only
        // on the first call.
        if (!injected) {
            injected = true;
            ((IntegrateFragmentInjector) generatedComponent()).injectIntegrateFragment((IntegrateContainerFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper from an earlier attach belongs to a different activity, checkState throws,
        // so one instance cannot be reattached to another activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((IntegrateFragmentInjector) generatedComponent()).injectIntegrateFragment((IntegrateContainerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper so views inflated from it see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;
    public HiltIntegrateFragment(int id) {
        super(id);
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
