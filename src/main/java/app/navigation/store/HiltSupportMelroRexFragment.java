/*
 * Gives a fragment its Hilt dependency graph. The first attach wraps the base context in a
 * FragmentContextWrapper, then injects the fragment through the component returned by
 * generatedComponent, which is created lazily once per fragment. getContext, the layout inflater
 * and the default ViewModel factory all hand out Hilt-aware versions, so views and view models
 * created later see the same component. The wrapper must exist before injection, which is why each
 * onAttach calls initContextWrapper first.
 */
package app.navigation.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.store.melrorex.SupportMelroRexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment wiring the Hilt component and context wrapper; injection casts this to
 * SupportMelroRexFragment, so subclasses must be that type.
 */
public abstract class HiltSupportMelroRexFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set from the context-fix flag when the wrapper is made; getContext consults it once the base
     * context is gone.
     */
    public boolean fallbackContext;
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection so that reattaching the same fragment does not inject its members again.
     */
    public boolean injected;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltSupportMelroRexFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call; later calls keep the existing one.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // because the kept wrapper would still point at the old one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Members are injected only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((SupportMelroRexInjector) this.generatedComponent()).injectSupportMelroRexFragment((SupportMelroRexFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SupportMelroRexInjector) this.generatedComponent()).injectSupportMelroRexFragment((SupportMelroRexFragment) this);
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fallback flag is off. Otherwise
        // it returns the wrapper, which may outlive the attach that created it.
        if (super.getContext() == null && !this.fallbackContext) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated through it reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
