/*
 * Base class that connects the coupon list fragment to Hilt. The first onAttach builds a context
 * wrapper bound to this fragment. Once per instance, it casts the lazily created component to
 * CouponListFragmentBinder and passes this fragment, cast to CouponListFragment, to bind.
 * getContext and onGetLayoutInflater expose that wrapper, and the ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package app.scroll;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.home.tabcoupon.list.BaseCouponListFragment;
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltCouponListFragment extends BaseCouponListFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the double-checked read in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and set true before bind runs, so injection happens at
     * most once per instance.
     */
    public boolean injected = false;
    @Nullable
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled from when the wrapper was created. When
     * it is false and the base context is gone, getContext returns null.
     */
    public boolean contextFixEnabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created from the base context of the first attach and reused afterwards, since
            // ensureContextWrapper does nothing once the wrapper is set.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity; a different
        // activity fails the check with the given message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injection branch runs only on the first attach. A later attach to the same activity
        // refreshes nothing and injects nothing.
        if (!injected) {
            injected = true;
            ((CouponListFragmentBinder) generatedComponent())
                    .bind(((CouponListFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CouponListFragmentBinder) generatedComponent())
                    .bind(((CouponListFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context that wraps the original inflater and this
        // fragment, so inflated views resolve Hilt's fragment-level context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // After the first creation, later calls skip the lock and only read the volatile field.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in as the delegate that Hilt's fragment
        // factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
