/*
 * Hilt base for the integrate description screen. On attach it wraps the host context, then
 * injects the fragment once through a component that is built on first use. getContext hands out
 * that wrapper, and onGetLayoutInflater clones the inflater around a wrapper of its own, so views
 * and callers both see the Hilt context. componentManager is created under componentLock and
 * shared by injection and generatedComponent, and injected makes later attaches skip injection. A
 * subclass must be an IntegrateDescriptionFragment, because injection casts this to that type.
 */
package features.integrate.description;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltIntegrateDescriptionFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isContextCompatible;
    public boolean injected = false;

    public HiltIntegrateDescriptionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach must come from the same activity the wrapper was built on. A different
        // activity fails here rather than leaving the fragment bound to a stale context.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity
            ,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained."
        );

        initContextWrapper();

        // The flag is set before injecting, so a re-attach through either onAttach overload never
        // injects a second time.
        if (!injected) {
            injected = true;
            ((IntegrateDescriptionComponent) generatedComponent())
                .injectIntegrateDescription((IntegrateDescriptionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            ((IntegrateDescriptionComponent) generatedComponent())
                .injectIntegrateDescription((IntegrateDescriptionFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, so this returns null, unless the flag read in
        // initContextWrapper says to keep returning the wrapper.
        if (super.getContext() == null && !isContextCompatible) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * The wrapper is built only once. The flag is read from the same host context at that moment
     * and is not refreshed later.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextCompatible = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater inflates views against the Hilt context wrapper
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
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

}
