/*
 * Base for ChangeStoreFragment that ties Hilt injection into the fragment lifecycle. On attach it
 * wraps the host context in a Hilt context wrapper and injects the fragment once through
 * ChangeStoreInjector. That same wrapper is then returned by getContext and used to clone the
 * layout inflater. ViewModels come from Hilt's fragment factory wrapping the default one, and the
 * component manager is created lazily and at most once, even across threads.
 */
package app.storesearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltChangeStoreFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;
    public boolean injected = false;

    public HiltChangeStoreFragment(int i) {
        super(i);
    }

    public final Context getContext() {
        // With no base context and contextReady false, null is returned before any wrapper is
        // built. Because contextReady is set only after the wrapper exists, a true flag keeps
        // returning the cached wrapper even after the base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag limits injection to the first attach if both overloads run, and the
        // wrapper is prepared first. The cast requires the concrete class to be
        // ChangeStoreFragment, or ClassCastException follows.
        if (!this.injected) {
            this.injected = true;
            ((ChangeStoreInjector) generatedComponent()).injectFragment((ChangeStoreFragment) this);
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // A cached wrapper tied to a different activity fails the checkState below instead of
        // being reused. The first attach, with no wrapper yet, always passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChangeStoreInjector) generatedComponent()).injectFragment((ChangeStoreFragment) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null. The second
     * check inside stops a racing thread from creating a second manager.
     */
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
}
