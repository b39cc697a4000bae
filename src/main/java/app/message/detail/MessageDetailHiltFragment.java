/*
 * Hilt base for MessageDetailFragment. Attaching wraps the host context, lazily creates one
 * FragmentComponentManager, and injects the fragment through MessageDetailEntryPoint only the
 * first time. Afterwards getContext returns the wrapper, and inflation and view-model creation go
 * through Hilt. The concrete subclass must be a MessageDetailFragment for the cast in onAttach to
 * succeed.
 */
package app.message.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.detail.MessageDetailFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MessageDetailHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured from the Hilt flag when the wrapper is built. If true, getContext keeps returning
     * the wrapper after the base context has gone null.
     */
    public boolean contextChecked;
    /**
     * Created once via double-checked locking on componentLock. It is volatile so that the
     * lock-free null check is reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Makes injection happen once per instance, including on reattach and when both onAttach
     * overloads fire for one attach.
     */
    public boolean fragmentInjected;

    public MessageDetailHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        fragmentInjected = false;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Created only on the first call and then reused, which is why a reattach to another
            // activity is refused in onAttach(Activity).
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
        // Guards against a retained fragment moving to a new activity while still holding a
        // wrapper for the old one.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((MessageDetailEntryPoint) generatedComponent()).injectFragment((MessageDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check and only makes sure the wrapper exists
        // before injecting.
        initializeContextWrapper();
        // Inject only on the first attach
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((MessageDetailEntryPoint) generatedComponent()).injectFragment((MessageDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated from this clone see a wrapper bound to this fragment instead of the bare
        // host context.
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

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback that Hilt's factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
