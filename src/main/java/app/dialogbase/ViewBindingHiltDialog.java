/*
 * Hilt base for ErrorPopupDialogFragment, a view-binding dialog fragment: it builds one
 * FragmentComponentManager on demand, wraps the host context around this fragment's component and
 * injects the fragment once on attach. The attach path creates the wrapper, then casts
 * generatedComponent() to DialogInjector and passes this instance cast to
 * ErrorPopupDialogFragment, so a subclass of any other type fails there with ClassCastException.
 */
package app.dialogbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ViewBindingHiltDialog extends DefaultViewBindingDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile, so the unlocked first check in generatedComponent sees a manager only after it is
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injectedContext;
    public final Object componentManagerLock = new Object();
    public boolean injectedOnAttach = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check, made under the
        // lock, stops two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // This call can reach onAttach(Activity) below, which may inject first; the flag check
        // then makes this overload return without injecting.
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        ((DialogInjector) generatedComponent()).inject((ErrorPopupDialogFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // Compares activities by identity, so attaching the same instance to the same activity
        // again passes, while a new activity makes checkState throw.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        ((DialogInjector) generatedComponent()).inject((ErrorPopupDialogFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater is what lets views in the dialog's layout reach the fragment
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
