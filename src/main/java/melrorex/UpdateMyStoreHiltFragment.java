/*
 * Base fragment that performs dependency injection for UpdateMyStoreFragment. On attach it wraps
 * the base context, lazily creates one component manager and injects the fragment a single time.
 * getContext and the layout inflater hand out the wrapped context. ViewModels come from a factory
 * backed by the same component. Unlike the email counterpart, subclasses supply the content layout
 * id.
 */
package melrorex;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class UpdateMyStoreHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs first does the injection and the
     * other skips it.
     */
    public boolean injected = false;

    /**
     * Calls super constructor
     * @see BaseFragment#BaseFragment(int)
     */
    public UpdateMyStoreHiltFragment(int contentLayoutId) {
        // Passes the subclass's layout id straight to BaseFragment; no check is made on the value
        // here.
        super(contentLayoutId);
    }

    /**
     * The wrapper is built only once. Later calls keep the first wrapper even if super.getContext() has
     * changed. The disable flag is read from that same base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context yet and the fix is not disabled; with the fix
        // disabled it goes on to initContextWrapper even then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UpdateMyStoreInjector) generatedComponent()).injectUpdateMyStoreFragment((UpdateMyStoreFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attachment to an activity other than the one the cached wrapper was made from,
        // so the component is never reused across hosts.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UpdateMyStoreInjector) generatedComponent()).injectUpdateMyStoreFragment((UpdateMyStoreFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

        // The inflater is cloned with a wrapper built by createContextWrapper(localInflater,
        // this), so views inflated through it get that wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }


    /**
     * Returns the generated component for this Hilt Fragment.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: after the first call no lock is taken, and
        // racing callers still create only one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }
}
