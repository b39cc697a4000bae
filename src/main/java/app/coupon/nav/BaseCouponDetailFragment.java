package app.coupon.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Functionality shared between Fragments that are injected.
 */
abstract public class BaseCouponDetailFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    // Holds a reference to the ViewComponentManager.FragmentContextWrapper.
    public ViewComponentManager.FragmentContextWrapper componentContext;

    // Created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;

    // Result of dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context, cached together with componentContext.
    public boolean injected;

    /**
     * Lock used only while creating componentManager. The volatile field makes the unlocked null
     * check in generatedComponent() see a complete object.
     */
    public final Object componentLock = new Object();

    // Whether this fragment has already been passed to its injector.
    public boolean injectedFlag = false;

    // Creates the context wrapper once and caches the check of the base context.
    public final void injectIfNeeded() {
        // Later calls return early, so the wrapper and injected keep the base context seen on the
        // first call.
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
        // Before attach, with no base context and no cached result, this returns null instead of
        // wrapping a missing context.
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
        // Setting the flag first means a repeated attach through W or X skips injection.
        if (!injectedFlag) {
            injectedFlag = true;

            // Inject dependencies only once.
            ((CouponDetailInjector) generatedComponent()).inject((CouponDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so that super.getContext() holds the new context when the
        // wrapper is built.
        super.onAttach(context);
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            ((CouponDetailInjector) generatedComponent()).inject((CouponDetailFragment) this);
        }
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the superclass factory wrapped by {@code dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseCouponDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
