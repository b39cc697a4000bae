/*
 * Hilt base for the security screen. Attaching wraps the host context and injects the fragment
 * once through a component built on first use. getContext returns that wrapper, and the layout
 * inflater is cloned around a wrapper of its own, so inflated views also see the Hilt context.
 * generatedComponent and both onAttach overloads share componentManager, and injected keeps later
 * attaches from injecting again. Subclasses must be a SecurityFragment, since injection casts this
 * to it.
 */
package features.security;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.security.listmethod.SecurityFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSecurityFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked read in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextCompatible;
    public boolean injected = false;

    public HiltSecurityFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The first attach passes because no wrapper exists yet. A later attach must come from the
        // activity the wrapper was built on.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity
            ,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained."
        );

        initContextWrapper();

        if (!injected) {
            injected = true;
            ((SecurityFragmentComponent) generatedComponent())
                .injectSecurityFragment((SecurityFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        // AndroidX's onAttach(Context) calls onAttach(Activity) when the fragment is hosted by an
        // activity. This flag stops the outer call from injecting again.
        if (!injected) {
            injected = true;
            ((SecurityFragmentComponent) generatedComponent())
                .injectSecurityFragment((SecurityFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached with the compatibility flag off. Otherwise it returns
        // the wrapper, building it on demand.
        if (super.getContext() == null && !isContextCompatible) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, which is given the default factory to fall back
        // on.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextCompatible = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater inflates views against the Hilt context wrapper
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock is taken only while the manager is still missing, and
        // the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
