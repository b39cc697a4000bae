/*
 * Supplies Hilt wiring for CommonOfflineErrorFragment: it wraps the fragment's context in a
 * FragmentContextWrapper, builds a FragmentComponentManager lazily and injects the fragment on its
 * first attach. Both onAttach overloads build the wrapper and run injection behind the injected
 * flag, so whichever runs first injects and the other skips. getContext, onGetLayoutInflater and
 * the default view-model factory all go through the wrapper or Hilt's factories. The cast during
 * injection requires the concrete instance to be a CommonOfflineErrorFragment.
 */
package app.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.jetbrains.annotations.Nullable;

public abstract class CommonOfflineErrorFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and reused afterwards; it stays null until the fragment has
     * a context, or until getContext is called while contextFromParent is true.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Set together with the wrapper from FragmentGetContextFix; when it is true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextFromParent;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    public CommonOfflineErrorFragmentBase(int layoutId) {
        super(layoutId);

    }

    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Both calls read super.getContext() rather than getContext(), which avoids recursing
            // through the override below.
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Nullable
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when super.getContext() is null and contextFromParent is false. Otherwise it
        // returns the wrapper, built on first use.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        } else {
            this.initContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CommonOfflineErrorFragmentInjector) this.generatedComponent()).injectFragment((CommonOfflineErrorFragment) this);
        }

    }

    @Override
    public void onAttach(@Nullable Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        boolean sameActivity;
        // A wrapper that was already built for a different activity means the fragment was kept
        // across activities, and the check below then throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity((Context) wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CommonOfflineErrorFragmentInjector) this.generatedComponent()).injectFragment((CommonOfflineErrorFragment) this);
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper context so that views it inflates get the
        // fragment's Hilt context instead of the plain one.
        return inflater.cloneInContext((Context) (FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each building their own manager.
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
