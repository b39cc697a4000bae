/*
 * Gives the personal information term fragment Hilt injection: it builds the component lazily,
 * injects once on the first attach, and wraps the context and inflater in Hilt-aware wrappers.
 * Both onAttach variants create the context wrapper before injecting, and getContext then returns
 * that wrapper in place of the raw host context. The view model factory is also routed through
 * Hilt. Subclasses must be PersonalInformationTermFragment, because injection casts this to that
 * type.
 */
package app.navigation.terms;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PersonalInformationTermFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that, with the locked re-check in generatedComponent, every thread sees either
     * null or a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second attach skips injection even if the first injection threw
     * midway.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is first built; it lets getContext keep returning the wrapper
     * after the underlying context is cleared.
     */
    public boolean contextFromFallback;

    public PersonalInformationTermFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking on every call; the second, under the lock, stops two
        // racing threads from each building a manager.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is tied to the first activity, so attaching to another activity fails this
        // check instead of reusing a stale context.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Built before injection so that injected dependencies and later getContext calls share
        // the same wrapper.
        initializeComponentContext();
        // inject only on the first attach
        if (!injected) {
            injected = true;
            ((PersonalInformationTermInjector) generatedComponent()).injectPersonalInformationTermFragment((PersonalInformationTermFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PersonalInformationTermInjector) generatedComponent()).injectPersonalInformationTermFragment((PersonalInformationTermFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, and after detach unless the fallback flag was
        // captured as true.
        if (super.getContext() == null && !contextFromFallback) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's factories but swaps in a Hilt context wrapper, so inflated
        // views can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            // Only the first call builds the wrapper; the null test makes later calls no-ops.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextFromFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt view models are served by Hilt and all others fall
        // through to the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
