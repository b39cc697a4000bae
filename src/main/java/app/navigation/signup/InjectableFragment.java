/*
 * A Hilt-style base class for the sign-up fragment. It wraps the fragment's context, builds a
 * FragmentComponentManager lazily, and injects SignUpFragment once, on the first attach. Both
 * onAttach overloads create the context wrapper before asking for the component, so getContext and
 * the layout inflater see the wrapped context. The injected flag blocks a second injection on
 * later attaches. componentLock together with the volatile componentManager lets
 * generatedComponent create the manager only once across threads. The subclass must be a
 * SignUpFragment, because attach casts this to it.
 */
package app.navigation.signup;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;


import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.signup.SignUpFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class InjectableFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Null until initializeContextWrapper first runs; after that, this class never replaces it.
     */
    @Nullable
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean contextWrapperEnabled;

    public final Object componentLock = new Object();

    public InjectableFragment(@LayoutRes int layout) {
        super(layout);
    }

    /**
     * Volatile, so that the unsynchronized first null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    /**
     * The wrapper is built once, from the context present at the first call. contextWrapperEnabled
     * records dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled for that same context.
     */
    public final void initializeContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null. Unless the fix-disabled flag was recorded
        // as true, that null is returned and no wrapper is built.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity fails this check. The first attach
        // always passes because no wrapper exists yet.
        boolean condition = (fragmentContextWrapper == null)
                || (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity);
        Preconditions.checkArgument(
                condition,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).injectSignUpFragment((SignUpFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so generatedComponent() and getContext see a wrapped context.
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((SignUpFragmentInjector) generatedComponent()).injectSignUpFragment((SignUpFragment) this);
        }
    }

    @Override
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated with a clone of the inflater whose context is a wrapper built for
        // this fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @NotNull
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory together with this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
