/*
 * Gives a fragment base class its injection plumbing: a lazily built FragmentComponentManager, a
 * context wrapper that replaces the fragment's own context, and a single inject call. Either
 * onAttach overload runs the superclass attach, then initContextWrapper, then casts
 * generatedComponent() to QuavoVelFragmentInjector and injects this as a QuavoVelFragment, so a
 * subclass of any other type fails that cast. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so inflated views see the wrapper rather than the raw context.
 */
package app.auth.birthday;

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
import com.torronor.majica.features.auth.quavovel.QuavoVelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for {@link QuavoVelFragment}: wraps its context and injects it once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Use to lock instantiation of componentManager
     */
    public final Object componentLock = new Object();

    /**
     * Built at most once under componentLock. It is volatile so that a thread seeing it non-null
     * in the unlocked first check also sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
     * keeps returning the wrapper even after the base context has become null.
     */
    public boolean contextInjected;
    /**
     * Guards the inject call, since both onAttach overloads can run for one attach and injection
     * must happen only once per instance.
     */
    public boolean injected = false;

    public HiltBaseFragment(int layoutId) {
        super(layoutId);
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
    public final Context getContext() {
        // Returns null only before attach, or after detach while contextInjected is false.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * ensures context Wrapper initialized
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: once a wrapper exists, the activity
        // found behind it must be the one now passed in.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((QuavoVelFragmentInjector) generatedComponent()).inject((QuavoVelFragment) this);
        }
    }

    /**
     * Clones the base inflater into a Hilt fragment context wrapper.
     * @param savedInstanceState bundle
     * @return LayoutInflater
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater t = super.onGetLayoutInflater(savedInstanceState);
        return t
                .cloneInContext(FragmentComponentManager.createContextWrapper(t,
                        this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((QuavoVelFragmentInjector) generatedComponent()).inject((QuavoVelFragment) this);
        }
    }
}
