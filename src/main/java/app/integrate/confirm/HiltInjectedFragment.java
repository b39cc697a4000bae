/*
 * Wires dependency injection into the fragment lifecycle. getContext hands out a wrapper around
 * the host context, created once by ensureComponentContext and reused after that. The component is
 * created lazily under a lock, and each onAttach overload injects at most once through the
 * injected flag. Layout inflation and the default ViewModel factory are also routed through the
 * component.
 */
package app.integrate.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MajicaCalveRenConfirmFragment that hooks Hilt injection into the fragment
 * lifecycle. Any other subclass fails the cast in onAttach with ClassCastException.
 */
public abstract class HiltInjectedFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context; created on first need and then reused.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the get-context flag; when true, getContext keeps returning the wrapper even after
     * the host context becomes null.
     */
    public boolean contextInjected;
    /**
     * volatile so a thread that skips the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call so neither onAttach overload injects twice.
     */
    public boolean injected = false;

    public HiltInjectedFragment(int i) {
        super(i);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The check for null makes this idempotent: a later call keeps the first wrapper and
            // flag.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag allows the wrapper to stay visible.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // AndroidX Fragment.onAttach(Context) also invokes onAttach(Activity) when hosted by an
        // activity, so the flag stops a second injection.
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) this.generatedComponent()).inject((MajicaCalveRenConfirmFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean sameActivity = true;
        // If a wrapper already exists, its activity must be this one; reattaching to another
        // activity fails the check below with IllegalStateException.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFragmentInjector) this.generatedComponent()).inject((MajicaCalveRenConfirmFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check inside the lock keeps two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapping context so views inflated for this fragment resolve
        // through the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is given the superclass factory to fall back on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
