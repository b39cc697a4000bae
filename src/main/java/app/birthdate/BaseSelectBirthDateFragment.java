/*
 * Hooks the birth-date selection fragment into Hilt. Attaching the fragment builds a Hilt context
 * wrapper through initializeComponentContext, then gets the fragment component from
 * generatedComponent and injects the concrete fragment's fields. getContext and
 * onGetLayoutInflater pass that wrapper on to callers and to inflated views, so lookups go through
 * the component. The component manager, the wrapper and the injected flag are shared state on the
 * instance. Their null and boolean checks make each setup step happen at most once per fragment,
 * whatever order the lifecycle calls arrive in.
 */
package app.birthdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseSelectBirthDateFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Written once under componentLock and read outside it; volatile so a thread that sees it
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once from the framework when the wrapper is made; when true, getContext keeps returning
     * the existing wrapper after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the inject call runs, so an injection that throws is not tried again on a later
     * attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With the flag clear, a detached fragment reports no context at all rather than handing
        // out a wrapper tied to its old host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    // Creates the Hilt context wrapper once, on first use.
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity, which is what happens if
        // one instance is attached to a second activity.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();

        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single call; the cast succeeds only when the concrete class is SelectBirthDateFragment.
        if (!this.injected) {
            this.injected = true;
            ((SelectBirthDateComponent) generatedComponent())
                    .injectSelectBirthDateFragment((SelectBirthDateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around the wrapper makes views inflated by this fragment resolve
        // their context through Hilt.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock stops two threads that both passed the unlocked
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public BaseSelectBirthDateFragment(@LayoutRes int layoutResId) { super(layoutResId); }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SelectBirthDateComponent) generatedComponent())
                    .injectSelectBirthDateFragment((SelectBirthDateFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models it knows, and the superclass factory is passed in as
        // the fallback for the rest.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
