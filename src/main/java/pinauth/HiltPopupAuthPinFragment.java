/*
 * Gives the popup PIN fragment its Hilt injection. Attaching creates a Hilt context wrapper and a
 * FragmentComponentManager built on first use, and then injects the concrete PopupAuthPinFragment
 * once through PopupAuthPinInjector. Context lookups, inflated views and default view model
 * creation are all routed through that wrapper or component, so everything the fragment builds
 * shares its injected graph. Subclasses must be PopupAuthPinFragment, because the cast during
 * injection throws ClassCastException for any other type.
 */
package pinauth;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.homepopup.authpin.PopupAuthPinFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPopupAuthPinFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created by the first inject() call and reused for the fragment's lifetime. The
     * onAttach(Activity) check compares its activity with the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds Hilt's FragmentGetContextFix setting. When it is false and the fragment is detached,
     * getContext returns null rather than creating a wrapper with no base.
     */
    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting so that the second onAttach overload, if it runs for the same attach,
     * skips injection.
     */
    public boolean injected = false;

    // Creates the Hilt context wrapper once.
    public final void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((PopupAuthPinInjector) generatedComponent()).injectPopupAuthPinFragment((PopupAuthPinFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if an existing wrapper belongs to an activity other than the one now attaching,
        // since a retained instance would keep a stale graph.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ((PopupAuthPinInjector) generatedComponent()).injectPopupAuthPinFragment((PopupAuthPinFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone bound to the Hilt wrapper, so views created for this fragment
        // reach its bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager (double-checked locking).
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits over the default one, so view models taken from this fragment
        // receive injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltPopupAuthPinFragment(int layoutId) {
        super(layoutId);
    }
}
