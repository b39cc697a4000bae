/*
 * Connects LinkInformationFragment to Hilt. On attach it wraps the host context and, on the first
 * attach only, has the lazily built fragment component inject the fragment. getContext and the
 * layout inflater hand out context wrappers tied to this fragment, and the default ViewModel
 * factory is Hilt's, wrapping the base fragment's own.
 */
package app.home.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.linkinformation.LinkInformationFragment;

import app.di2.FragmentInjectorBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LinkInformationFragment: builds the fragment component lazily, wraps the context
 * and injects the fragment once on attach.
 */
public abstract class HiltLinkInformationBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    private ViewComponentManager.FragmentContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Volatile so that double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting so a later attach of the same instance keeps the fields injected the
     * first time.
     */
    private boolean injected = false;

    public HiltLinkInformationBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The fragment component has no injector interface of its own for this screen: its
            // inject method is FragmentInjectorBase's.
            ((FragmentInjectorBase) generatedComponent())
                    .injectLinkInformation((LinkInformationFragment) this);
        }
    }

    private void initializeComponentContext() {
        // The wrapper is built once, from the host context at first attach; later calls return
        // that same wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix on, a detached fragment reports no context; with it disabled, the wrapper
        // kept from an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so the views it inflates get a context wrapper tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from creating two managers.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt ViewModels and falls back to the base fragment's default
        // factory for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
