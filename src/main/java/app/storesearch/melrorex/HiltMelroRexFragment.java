/*
 * Supplies dependency injection and a component-aware context to its subclass. On the first
 * attach, either onAttach overload creates the context wrapper once and injects the fragment
 * through a lazily created component; injectionDone makes sure injection happens a single time.
 * getContext and the layout inflater both hand out wrapped contexts, and the default ViewModel
 * factory is wrapped by Hilt's fragment factory.
 */
package app.storesearch.melrorex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for MelroRexSearchFragment. Injection casts this to that class, so any other subclass
 * fails there.
 */
public abstract class HiltMelroRexFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without locking after the first call.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled and is set only once the wrapper exists.
     */
    public boolean contextChecked;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public HiltMelroRexFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects reattachment to a different activity; the first attach always passes because the
        // wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((MelroRexSearchInjector) generatedComponent()).inject((MelroRexSearchFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((MelroRexSearchInjector) generatedComponent()).inject((MelroRexSearchFragment) this);
        }
    }

    public final void initFragmentContext() {
        // The wrapper is created once. Later attaches reuse the first wrapper, which is why
        // attaching to a new activity fails the check above.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextChecked is true. Because contextChecked only
        // becomes true after the wrapper exists, the fall-through path then returns the wrapper
        // built during the earlier attach.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initFragmentContext();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures concurrent callers share a single
        // FragmentComponentManager.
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
