package app.charge.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.charge.container.ChargeContainerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Functionality shared between Fragments that are injected.
 */
abstract public class BaseChargeContainerFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    // Holds a reference to the ViewComponentManager.FragmentContextWrapper.
    public ViewComponentManager.FragmentContextWrapper componentContext;

    // Created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Result of dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context, cached together with componentContext.
    public boolean injected;

    /**
     * Guards only the creation of componentManager in generatedComponent(). Because the field is volatile, the
     * unlocked first check sees a fully built manager.
     */
    public final Object componentLock = new Object();

    // Whether this fragment has already been passed to its injector.
    public boolean injectedFlag = false;

    // Creates the context wrapper once and caches the check of the base context.
    public final void injectIfNeeded() {
        // Runs its body once, on the first call, so the wrapper and injected reflect whatever base
        // context exists at that moment.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component of the lazily created component manager, using double-checked locking.
     */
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

    /**
     * Returns the wrapped context, or null when there is no base context and {@code injected} is false.
     */
    @Override
    public final Context getContext() {
        // With no base context and no cached result, null is returned rather than a wrapper around
        // a missing context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached context wrapper has to belong to the activity being attached.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The flag is set before injecting, so a later attach through W or X never injects a
        // second time.
        if (!injectedFlag) {
            injectedFlag = true;

            // Inject dependencies only once.
            ((ChargeContainerInjector) generatedComponent()).inject((ChargeContainerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.X runs first so that super.getContext() already returns the attached context when the
        // wrapper is created.
        super.onAttach(context);
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            ((ChargeContainerInjector) generatedComponent()).inject((ChargeContainerFragment) this);
        }
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the returned inflater get a context bound to this fragment, not the
        // bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the superclass factory wrapped by {@code dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseChargeContainerFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
