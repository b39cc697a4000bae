/*
 * Sets up Hilt injection for NorroTroFragment, with the same steps as the other base fragment.
 * Either onAttach overload builds the context wrapper, obtains the lazily created component and
 * injects the fragment through NorroTroInjector at most once. getContext and the layout inflater
 * expose the wrapped context, and view models come from Hilt's factory. All state is per instance:
 * the wrapper, two flags and a component manager built under componentLock.
 */
package norrotro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.homepopup.update.followstores.NorroTroFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt base of NorroTroFragment: wraps the context and injects the fragment once on attach. */
public abstract class NorroTroBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Stays null until injectIfNecessary first runs; after that, every getContext call returns
     * this same object.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext hands out the wrapper even while super.getContext() is null.
     */
    public boolean componentContextInjected;
    /**
     * Volatile so the unlocked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final lock object created in the constructor, so concurrent callers of generatedComponent()
     * synchronise on one monitor.
     */
    public final Object componentLock;
    /**
     * Flipped to true before inject runs and never reset, so injection happens at most once per
     * instance, even if it throws.
     */
    public boolean injected;

    public NorroTroBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call does any work; the wrapper keeps the base context seen at that moment.
     */
    public final void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and the flag is unset;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        injectIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        // The cast in the next step requires this object to be a NorroTroFragment; any other
        // subclass throws ClassCastException there.
        if (!this.injected) {
            this.injected = true;
            ((NorroTroInjector) generatedComponent()).inject((NorroTroFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the existing wrapper's activity is this one; a
        // different activity makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((NorroTroInjector) generatedComponent()).inject((NorroTroFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone shares the inflater's settings but carries a context wrapped around this
        // fragment for the views it inflates.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the re-check under the lock ensure that exactly one manager is
        // created, even when threads race here.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives super's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
