/*
 * Gives the coupon detail process fragment Dagger Hilt injection on top of the core2 BaseFragment.
 * Attaching wraps the host context once and builds the component manager lazily under
 * componentLock. It then injects CouponDetailProcessFragment through CouponDetailProcessInjector a
 * single time, and that cast means only that class may extend this base. The same wrapper backs
 * getContext() and the cloned layout inflater, and the default view model factory is Hilt's, built
 * around BaseFragment's own.
 */
package coupon.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class CouponDetailProcessFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it happens once per instance, even when both onAttach overloads are
     * invoked.
     */
    public boolean injected = false;
    public boolean contextInjected;

    public CouponDetailProcessFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Creates the context wrapper on first use. */
    public final void setupComponentWrapper() {
        if (componentContextWrapper == null) {
            // Uses super.getContext(): this class's getContext() calls setupComponentWrapper(), so
            // calling it here would recurse without end.
            Context context = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Only the first attach has no wrapper; every later one must come from the same activity,
        // or this throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentWrapper();
        if (!injected) {
            injected = true;
            ((CouponDetailProcessInjector) generatedComponent()).injectFragment((CouponDetailProcessFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gives null unless Hilt's getContext fix is disabled, in which case
        // the cached wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        setupComponentWrapper();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        setupComponentWrapper();
        if (!injected) {
            injected = true;
            ((CouponDetailProcessInjector) generatedComponent()).injectFragment((CouponDetailProcessFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // BaseFragment's own factory is handed in as the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
