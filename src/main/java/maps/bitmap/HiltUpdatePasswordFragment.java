/*
 * Serves as the injecting base for UpdatePasswordFragment. On attach it wraps the host context in
 * a Hilt fragment context wrapper, lazily builds a FragmentComponentManager, and injects the
 * fragment once through UpdatePasswordFragmentInjector. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts, so lookups and inflated views reach the fragment's component. The
 * default ViewModel factory is routed through Hilt. Both onAttach overloads share the injected
 * flag and the lazily built manager, so whichever runs first injects and later calls skip it.
 */
package maps.bitmap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltUpdatePasswordFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent() sees a manager fully built by
     * another thread.
     */
    public volatile  FragmentComponentManager componentManager;
    // Guards the lazy creation of componentManager
    public final Object componentLock = new Object();
    /**
     * Set to true before inject() runs, so a later onAttach call on the same instance skips
     * injection.
     */
    public boolean injected   = false;
    /**
     * Holds the result of Hilt's get-context-fix flag check; when true, getContext() keeps
     * returning the wrapper even after the base context is gone.
     */
    public   boolean hasHiltContext;

    // Context wrapper returned from getContext()
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltUpdatePasswordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper from the current base context on the first call only; later calls keep
     * it. That is why onAttach(Activity) checks that a reattach uses the same activity.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Override for ensureContextWrapper()
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper baseContext = contextWrapper;
        // Fails when a wrapper already exists for another activity, as with a retained fragment
        // attached to a new host, because the cached wrapper would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            ((UpdatePasswordFragmentInjector) generatedComponent()).inject((UpdatePasswordFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the flag is false, there is no base context, so null
        // is returned instead of wrapping null.
        if (super.getContext() == null && ! hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Override for ensureContextWrapper()
     */
    @Override
    public final void onAttach(Context baseContext) {
        super.onAttach(baseContext);
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            ((UpdatePasswordFragmentInjector) generatedComponent()).inject((UpdatePasswordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of the base inflater so views it inflates can reach
        // the fragment's component.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads that both saw null from each building a manager.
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
        // Passes the superclass factory to Hilt's getFragmentFactory, which returns the factory
        // used for this fragment's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
