/*
 * Connects WebViewInstagramFragment to Hilt and routes the base fragment's hooks to the subclass.
 * getNavigationManager, getNavState and setupViews forward to the subclass's abstract methods. On
 * attach, the context is wrapped and the fragment is injected once, and getContext and the
 * inflater hand out context wrappers tied to this fragment.
 */
package app.home.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment;
import com.torronor.majica.navigator.MainNavigationManager;

import app.navigation.NavigationConfiguration;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of WebViewInstagramFragment: builds the fragment component lazily, wraps the context
 * and injects the fragment once on attach. The screen supplies its navigation manager and
 * configuration and sets up its toolbar and web view in setUpToolbar(), which runs as the base
 * fragment's setupViews().
 */
public abstract class HiltWebViewInstagramBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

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

    public HiltWebViewInstagramBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract MainNavigationManager provideMainNavigationManager();

    public abstract NavigationConfiguration provideNavigationConfiguration();

    public abstract void setUpToolbar();

    @Override
    protected MainNavigationManager getNavigationManager() {
        // Asked of the subclass on every call; nothing is cached here.
        return provideMainNavigationManager();
    }

    @Override
    protected NavigationConfiguration getNavState() {
        return provideNavigationConfiguration();
    }

    @Override
    public void setupViews() {
        // super.setupViews() is not called, so the subclass's setUpToolbar is the only view setup
        // that runs here.
        setUpToolbar();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs only on the first attach; the component is cast to this screen's own injector
        // interface.
        if (!injected) {
            injected = true;
            ((WebViewInstagramFragmentInjector) generatedComponent())
                    .injectWebViewInstagramFragment((WebViewInstagramFragment) this);
        }
    }

    private void initializeComponentContext() {
        // Built once, from the host context at first attach; both later calls and getContext reuse
        // it.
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
        // Clones the inflater so views in the web view layout get a context wrapper tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once created, and the locked
        // test stops two threads from creating two managers.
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
