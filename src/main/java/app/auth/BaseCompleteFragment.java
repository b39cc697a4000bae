/*
 * Base fragment that connects CompleteFragment to Hilt injection. On attach it builds a
 * component-aware context wrapper, then creates the FragmentComponentManager on first use and
 * injects the fragment through the component cast to CompleteFragmentInjector, at most once per
 * instance. getContext and onGetLayoutInflater hand out that wrapper, and Hilt's fragment factory
 * wraps the default ViewModel factory. The casts assume the runtime instance is a CompleteFragment
 * whose component implements CompleteFragmentInjector; otherwise onAttach throws
 * ClassCastException.
 */
package app.auth;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.complete.CompleteFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseCompleteFragment extends BaseFragment implements GeneratedComponentManager<Object> {


    /** Context wrapper handed out by getContext(). */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /** When set, getContext() keeps returning the wrapper even if super.getContext() is null. */
    public boolean contextFlag;

    /** Whether this fragment has already been injected; set in onAttach. */
    public boolean injected = false;
    /**
     * Created lazily in generatedComponent(); volatile so the double-checked locking sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * A private monitor used only by generatedComponent(), so outside code cannot hold this lock.
     */
    public final Object componentsLock; {
        // The instance initializer runs before any constructor body, so the lock exists before
        // generatedComponent can be reached.
        componentsLock = new Object();
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentsLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


    public final void initContextWrapper() {
        // Only the first call does work, so the host context seen at that moment fixes both the
        // wrapper and contextFlag for this instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public BaseCompleteFragment(int i) {
        super(i);
    }

    @Override
    public final Context getContext() {
        // A null super context means the fragment is not attached, and null is returned as a plain
        // fragment would. If contextFlag was set, the wrapper built earlier is returned instead.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, factory);
    }



    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.initContextWrapper();
        // Both onAttach overloads inject, and the injected flag keeps a second call, from either
        // overload, from injecting the fields again.
        if (!this.injected) {
            this.injected = true;
            ((CompleteFragmentInjector)this.generatedComponent()).inject((CompleteFragment)this);
        }

    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must reach the same activity the wrapper was built from; otherwise
        // checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CompleteFragmentInjector)this.generatedComponent()).inject((CompleteFragment)this);
        }

    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a component-aware wrapper, so views inflated for this fragment
        // resolve against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
