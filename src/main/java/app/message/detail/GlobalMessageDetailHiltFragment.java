/*
 * Hilt base for GlobalMessageDetailFragment. On the first attach it wraps the host context, lazily
 * creates a FragmentComponentManager, and casts that manager's component to
 * GlobalMessageDetailEntryPoint to inject the fragment exactly once. getContext, the layout
 * inflater and the default view-model factory are then all routed through Hilt. The concrete
 * subclass must be a GlobalMessageDetailFragment, or the cast in onAttach throws
 * ClassCastException.
 */
package app.message.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.detail.GlobalMessageDetailFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class GlobalMessageDetailHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the Hilt flag read when the wrapper is created. When true, getContext returns the
     * cached wrapper even after the base context has become null.
     */
    public boolean contextChecked;

    /**
     * Double-checked under componentLock so that only one manager exists. It is volatile so the
     * unlocked read sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before injecting so that reattaching, or both onAttach overloads running for one attach,
     * never injects a second time.
     */
    public boolean fragmentInjected;

    public GlobalMessageDetailHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        fragmentInjected = false;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Runs only on the first call; the wrapper then stays bound to the first host, which
            // the Activity overload of onAttach relies on.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
        // Fails if a wrapper already exists for a different activity, since a retained fragment
        // would otherwise keep serving a stale context.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;

            ((GlobalMessageDetailEntryPoint) generatedComponent()).injectFragment((GlobalMessageDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No same-activity check happens on this path; it only ensures that the wrapper exists
        // before injecting.
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;

            ((GlobalMessageDetailEntryPoint) generatedComponent()).injectFragment((GlobalMessageDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater uses a wrapper tied to this fragment, so inflated views resolve
        // against the fragment rather than the bare host context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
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

        // Each call delegates to the single manager, so repeated calls reach the same component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's default factory, which serves as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
