/*
 * Gives WebViewFragment Hilt injection. It wraps the fragment's context in a component-aware
 * FragmentContextWrapper and lazily builds one FragmentComponentManager per fragment. On the first
 * onAttach it casts that component to WebViewFragmentInjector and injects itself, and the cast to
 * WebViewFragment means only that subclass can attach. getContext and onGetLayoutInflater both
 * hand out the wrapper, so inflated views see it too. View models come from Hilt's default factory
 * wrapped around the base one.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.webview.WebViewFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWebViewFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so injection happens once even when both run for one
     * attach.
     */
    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    /**
     * True when Hilt's fragment getContext fix is disabled; then getContext keeps returning the
     * wrapper after the fragment loses its base context.
     */
    public boolean contextInjected;

    public HiltWebViewFragment(int layout) {
        super(layout);
    }

    public final void initComponentContext() {
        // Built once per fragment; later attaches reuse the first wrapper, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextInjected keeps the old wrapper available.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentContext;
        // A fragment reattached to another activity would keep a wrapper for the old one, so this
        // throws IllegalStateException instead.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
