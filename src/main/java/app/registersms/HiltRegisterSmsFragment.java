/*
 * Fragment base that sets up injection for RegisterSmsFragment. It wraps the host context, builds
 * a per-fragment component lazily, and injects the fragment once when it is attached. Both
 * onAttach overloads run the same steps, and the injected flag keeps a second call from injecting
 * again. Layout inflation and ViewModel creation go through the wrapped context and a Hilt-aware
 * factory, so views and ViewModels can receive bindings too.
 */
package app.registersms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class that builds the component and injects {@link RegisterSmsFragment}.
 */
public abstract class HiltRegisterSmsFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on first use under componentLock. It is volatile so the double-checked read in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltRegisterSmsFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the plain context is null; the wrapper is returned then
        // only when the context fix is disabled.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((RegisterSmsFragmentInjector) generatedComponent()).inject((RegisterSmsFragment) this);
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean needsContextFallback;

    /**
     * Builds the wrapper and reads the fix flag only once, from the context current at the first
     * call; later calls leave both unchanged.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to another activity: once a wrapper exists, its activity must be the
        // one passed in now.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            ((RegisterSmsFragmentInjector) generatedComponent()).inject((RegisterSmsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated here get a context wrapper tied to this fragment, so view-level injection
        // can find the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater,
                        this
                )
        );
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
        // Wraps the default factory so ViewModels requested from this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
