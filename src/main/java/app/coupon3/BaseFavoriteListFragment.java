/*
 * Wires dependency injection into the favorite coupon list fragment through a Hilt fragment
 * component manager. On attach, a context wrapper is built around the host context, and the lazily
 * created component then injects the fragment once. getContext, the layout inflater and the
 * default ViewModel factory all hand out objects tied to that same component, so views and
 * ViewModels see the fragment's bindings.
 */
package app.coupon3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.home.tabcoupon.list.BaseCouponListFragment;
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFavoriteListFragment extends BaseCouponListFragment implements GeneratedComponentManager {
    /**
     * Created on the first generatedComponent call under componentManagerLock; volatile so the
     * unlocked null check in the double-checked locking sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read when the wrapper is first built; when true, getContext keeps returning the wrapper even
     * after the fragment loses its host context.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Built only once, so later attaches reuse this wrapper; that is why
            // onAttach(Activity) checks that it still belongs to the same activity.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Fails with the given message if a wrapper from an earlier attach resolves to a different
        // activity, because the component stays bound to the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        ensureContextWrapper();
        // The flag limits injection to one run even if both onAttach overloads are called; the
        // cast requires the concrete subclass to be FavoriteListFragment.
        if (!injected) {
            injected = true;
            ((FavoriteListInjector) generatedComponent()).inject(((FavoriteListFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapping the inflater and this
        // fragment, so view-level injection can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // A detached fragment has no context unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FavoriteListInjector) generatedComponent()).inject(((FavoriteListFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt so ViewModels created by default can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until ensureContextWrapper first runs and never reset here, so it keeps wrapping the
     * first host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
}
