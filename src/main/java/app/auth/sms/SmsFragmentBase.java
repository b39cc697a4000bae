/*
 * Base for the SMS fragment that wires in Hilt injection. On attach it wraps the host context in a
 * fragment context wrapper, then injects the fragment once through a component that is created
 * lazily. getContext and the layout inflater hand out that wrapper instead of the raw host
 * context. The default view model factory is routed through Hilt's fragment factory.
 */
package app.auth.sms;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.sms.SmsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


public abstract class SmsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper viewComponentManager;
    public boolean injected;
    public boolean hiltContextAvailable;

    public final void ensureContextWrapper() {
        // The wrapper is built once and later calls keep it. For that reason onAttach(Activity)
        // rejects a second attach to a different activity.
        if (viewComponentManager == null) {
            viewComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = viewComponentManager;
        // Fails if an existing wrapper belongs to another activity, because the reused wrapper
        // would still point at the old host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag limits injection to once per fragment instance, whichever onAttach overload
        // runs first.
        if (!injected) {
            injected = true;
            ((SmsInjector) generatedComponent()).inject((SmsFragment) this);
        }
    }

    public SmsFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SmsInjector) generatedComponent()).inject((SmsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the flag set in
        // ensureContextWrapper is false. In every other case the wrapper is returned, and it is
        // created on first use.
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        } else {
            ensureContextWrapper();
            return viewComponentManager;
        }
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
