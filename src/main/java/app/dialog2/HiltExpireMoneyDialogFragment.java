/*
 * Base class that connects the expiration popup dialog to Hilt. On attach it builds a context
 * wrapper tied to this fragment, then casts the lazily created component to
 * ExpireMoneyDialogInjector and injects the popup, doing so only once per instance. getContext and
 * onGetLayoutInflater both hand out that wrapper, so lookups and inflated views see the fragment's
 * component. Both onAttach overloads share the injected flag and the wrapper, so whichever one
 * runs first performs the injection.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltExpireMoneyDialogFragment
        extends DefaultViewBindingDialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager that
     * another thread created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Nullable
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is first created.
     * getContext uses it to decide whether a detached fragment returns null.
     */
    public boolean contextFixEnabled;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from the base context of the first attach and reused afterwards, because this
            // branch runs only while the wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // When there is no base context and the flag is false, null is returned. Otherwise the
        // wrapper is created if absent and returned.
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
        // A wrapper left from an earlier attach must belong to the same activity. Attaching to a
        // different activity fails this check with the given message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so any later onAttach call, through either overload, skips
            // injection.
            injected = true;
            ((ExpireMoneyDialogInjector) generatedComponent())
                    .injectExpireMoneyDialog(((PopupMoneyExpirationFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ExpireMoneyDialogInjector) generatedComponent())
                    .injectExpireMoneyDialog(((PopupMoneyExpirationFragment) this));
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context that wraps it and this fragment, so layouts inflated
        // by the dialog get Hilt's fragment-level context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Once the manager exists, later calls skip the lock and only read the volatile field.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory, which receives that
        // default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
