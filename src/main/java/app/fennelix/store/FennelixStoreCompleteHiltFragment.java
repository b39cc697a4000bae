/*
 * Makes FennelixStoreCompleteFragment a Hilt participant. onAttach builds a context wrapper around
 * the host context and then asks a lazily created FragmentComponentManager for its component,
 * which is cast to FennelixStoreCompleteEntryPoint to inject the fragment. After that, getContext
 * hands out the wrapper instead of the raw context, and inflation and view-model creation go
 * through Hilt too. The concrete subclass must be a FennelixStoreCompleteFragment and the
 * component must implement the entry point, or the casts in onAttach throw.
 */
package app.fennelix.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for FennelixStoreCompleteFragment. It wraps the fragment context and injects the fragment
 * through the entry point once, on first attach.
 */
public abstract class FennelixStoreCompleteHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag when the wrapper is built. When true, getContext keeps returning the
     * cached wrapper even after the base context has become null.
     */
    public boolean contextChecked;
    /**
     * Created at most once under componentLock. It is volatile so that the unlocked first check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Keeps injection to once per instance, across detach and reattach, and when both onAttach
     * overloads run for one attach.
     */
    public boolean fragmentInjected;

    public FennelixStoreCompleteHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        fragmentInjected = false;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Built only on the first call; later calls keep this first wrapper, which is why
            // onAttach(Activity) checks that a reattach uses the same activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, and after detach unless the flag is set, there is no base context, so
        // the method returns null rather than building a wrapper.
        if (super.getContext() != null || contextChecked) {
            initializeContextWrapper();
            return contextWrapper;
        }

        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one, so that case fails here rather than injecting against a stale context.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FennelixStoreCompleteEntryPoint) generatedComponent()).injectFragment((FennelixStoreCompleteFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does no same-activity check before reusing an
        // existing wrapper.
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((FennelixStoreCompleteEntryPoint) generatedComponent()).injectFragment((FennelixStoreCompleteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated for this fragment get a context wrapper tied to this fragment rather than
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, and
            // the second check stops two threads from each creating one.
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
        // Hilt's fragment factory is layered over the default factory, which it receives as its
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
