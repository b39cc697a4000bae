/*
 * Hilt base for TabSearchFragment. It wraps the fragment's Context, builds its component, supplies
 * the default ViewModel factory and injects its members on first attach. ensureContextWrapper
 * creates the wrapper once, and getContext and both onAttach overloads reuse it. componentManager
 * is created at most once under componentLock, and injectionDone limits injection to one call,
 * whichever onAttach overload runs first. The cast requires the concrete instance to be a
 * TabSearchFragment.
 */
package app.tabsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.tabsearch.TabSearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TabSearchHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hiltContextFlag;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public TabSearchHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the getContext fix is disabled this flag is true, and getContext then returns
            // the wrapper even while super.getContext() is null.
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two managers; volatile publishes the finished object.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    // Returns null while detached unless hiltContextFlag is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to an Activity other than the one its existing
        // wrapper was built for.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Members are injected only on the first attach.
        if (!injectionDone) {
            injectionDone = true;
            ((TabSearchFragmentInjector) generatedComponent()).injectFragment((TabSearchFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same one-time guard as the Activity overload; the flag is set before the call, so a
        // failed injection is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((TabSearchFragmentInjector) generatedComponent()).injectFragment((TabSearchFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated for this fragment that
        // wrapper as their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Hilt's fragment factory is built around the superclass default factory, which it
        // receives as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
