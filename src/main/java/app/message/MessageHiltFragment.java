/*
 * Hilt base for MessageFragment: it lazily builds one FragmentComponentManager, wraps the host
 * context so this fragment's component travels with it, and injects the fragment once during
 * attach. The attach path makes the wrapper, casts generatedComponent() to MessageFragmentInjector
 * and passes this instance cast to MessageFragment. getContext, onGetLayoutInflater and the view
 * model factory are final, so subclasses cannot bypass the wrapper.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.message.MessageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MessageHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written once under componentManagerLock; volatile makes that write visible to threads that
     * read the field without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injectedContext;
    /**
     * Guards only the creation of componentManager; generatedComponent calls on an already built
     * manager do not take it.
     */
    public final Object componentManagerLock = new Object();
    public boolean injectedOnAttach = false;

    public MessageHiltFragment(int i) {
        super(i);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only while the wrapper is first built, so later changes to the flag do not
            // affect this instance.
            this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Example: before onAttach, super.getContext() is null and injectedContext is still false,
        // so null comes back and no wrapper is built.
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
        super.onAttach(context);
        ensureContextWrapper();
        // Reached twice when super.onAttach(context) also dispatches to onAttach(Activity); only
        // the first pass injects.
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        ((MessageFragmentInjector) generatedComponent()).inject((MessageFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        ((MessageFragmentInjector) generatedComponent()).inject((MessageFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the original inflater untouched and returns one whose context is
        // the Hilt wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
