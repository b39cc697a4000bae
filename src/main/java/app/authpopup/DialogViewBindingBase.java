/*
 * Adds Dagger Hilt field injection to a view-binding dialog fragment. On attach it wraps the host
 * context in a fragment context wrapper, lazily builds the fragment component, and injects the
 * fragment once through DialogInjector. After that, getContext() and onGetLayoutInflater() expose
 * that wrapper, so inflated views resolve the fragment's component. Both injection paths cast this
 * to AuthErrorPopupFragment, so that class must be the concrete subclass.
 */
package app.authpopup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class DialogViewBindingBase extends DefaultViewBindingDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Volatile because generatedComponent() reads it outside the lock; without that, another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first does the injection and any
     * later attach skips it.
     */
    public boolean injected = false;
    /**
     * Caches Hilt's flag saying the getContext fix is disabled; when true, getContext() keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextInjected;

    /** Creates the context wrapper on first use. */
    public final void setupComponentWrapper() {
        if (componentContextWrapper == null) {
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
            // Double-checked locking: the inner null test stops two threads that both passed the
            // outer test from each creating a manager.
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
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentWrapper();
        if (!injected) {
            injected = true;
            ((DialogInjector) generatedComponent()).injectDialog((AuthErrorPopupFragment) this);
        }
    }

    @Override
    public final Context getContext() {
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
            ((DialogInjector) generatedComponent()).injectDialog((AuthErrorPopupFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
