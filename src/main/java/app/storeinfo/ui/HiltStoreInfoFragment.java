/*
 * Both onAttach overloads build the context wrapper first and then, guarded by the injected flag,
 * cast the generated component to StoreInfoFragmentInjector and inject the fragment. Because of
 * that flag, injection runs once per instance whichever overload the framework calls first. The
 * component manager is created lazily under componentLock with double-checked locking and shared
 * by every caller of generatedComponent.
 */
package app.storeinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base class of {@link StoreInfoFragment}: wraps the fragment's context and injects the
 * fragment once it is attached.
 */
public abstract class HiltStoreInfoFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built by initComponentContext on first need; it is never reset here, so later attaches reuse
     * the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * True when the Hilt getContext fix is disabled; getContext then keeps returning the wrapper
     * even once the base context is null.
     */
    public boolean injectedContext;

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injection starts, so a second onAttach call on the same instance does not inject
     * again.
     */
    public boolean injected = false;

    public HiltStoreInfoFragment(int layoutRes) {
        super(layoutRes);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, getContext returns null instead of the wrapper.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The component must implement StoreInfoFragmentInjector, and this must really be a
            // StoreInfoFragment, or the casts throw ClassCastException.
            StoreInfoFragmentInjector injectorEntryPoint = (StoreInfoFragmentInjector) generatedComponent();
            StoreInfoFragment fragment = (StoreInfoFragment) this;
            injectorEntryPoint.injectFragment(fragment);
        }
    }

    /**
     * Returns an inflater whose context is wrapped so that views can reach the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating a manager.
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
        // Wraps the default factory so that view models requested through this fragment can be
        // built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // A first attach always passes because no wrapper exists yet. A later attach passes only
        // when FragmentComponentManager.findActivity(wrapper) is the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Runs after the check so that the check compares against the wrapper from an earlier
        // attach, not a freshly built one.
        initComponentContext();
        if (!injected) {
            injected = true;
            StoreInfoFragmentInjector injectorEntryPoint = (StoreInfoFragmentInjector) generatedComponent();
            StoreInfoFragment fragment = (StoreInfoFragment) this;
            injectorEntryPoint.injectFragment(fragment);
        }
    }
}
