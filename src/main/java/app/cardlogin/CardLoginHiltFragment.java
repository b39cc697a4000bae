/*
 * Base class for the card login fragment that hooks it into Hilt. It wraps the fragment's context
 * in a FragmentContextWrapper and lazily builds a FragmentComponentManager. On the first attach it
 * casts the component to CardLoginInjector and passes itself to bindFragment. getContext, both
 * onAttach overloads and onGetLayoutInflater share that wrapper, so views, view models and
 * injected fields use one component context. Before any attach, getContext returns null because
 * contextReady is still false.
 */
package app.cardlogin;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Subclasses must be CardLoginFragment instances, since both onAttach overloads cast this to that
 * type before binding.
 */
public abstract class CardLoginHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {

	/**
	 * Null until injectIfNeeded first runs on attach or getContext; it is created once and then
	 * kept for the fragment's lifetime.
	 */
	public FragmentContextWrapper componentContext;

	/**
	 * Taken from the FragmentGetContextFix flag when the wrapper is built; when true, getContext
	 * keeps returning the wrapper even after super.getContext() has gone null.
	 */
	public boolean contextReady;
	/**
	 * Volatile, so a thread that sees a non-null manager in generatedComponent() also sees it fully built.
	 */
	public volatile FragmentComponentManager componentManager;
	/**
	 * Guards the double-checked creation of componentManager in generatedComponent.
	 */
	public final Object lock = new Object();

	/**
	 * Shared by both onAttach overloads so bindFragment runs at most once per instance, even when
	 * both are called.
	 */
	public boolean injected = false;

	public CardLoginHiltFragment(int layoutId) {
		super(layoutId);
	}

    @Override
    public final Context getContext() {
        // Null only while the fragment has no base context and the flag is off; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models, using the fragment's normal factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Wraps whatever base context the fragment has at this moment; the null check stops a
            // later attach from replacing it.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A second attach must reach the same activity as the one the wrapper was built for
        // (compared by identity); otherwise the check fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // The flag is set before binding, so a later attach never binds a second time.
        if (!this.injected) {
            this.injected = true;
            ((CardLoginInjector) this.generatedComponent()).bindFragment((CardLoginFragment) this);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same path as the Activity overload, but without the same-activity check.
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((CardLoginInjector) this.generatedComponent()).bindFragment((CardLoginFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapper, so views inflated for this fragment get the
        // component context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked first check skips the lock once the manager exists; the second check inside
        // the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

}
