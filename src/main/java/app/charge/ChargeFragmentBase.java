package app.charge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.charge.ChargeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base class that injects {@link ChargeFragment}.
 */
public abstract class ChargeFragmentBase extends BaseFragment
		implements dagger.hilt.internal.GeneratedComponentManager
{
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean autoInjectWorkaroundActiveFlag;
	/**
	 * Hilt-generated component used for injection.
	 */
	public volatile FragmentComponentManager componentManager_ChargeFragmentBase = null;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * Creates the Hilt fragment with the provided layout resource.
	 */
	public ChargeFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Lazily returns the Hilt component for this charge fragment.
	 */
	@Override
	public Object generatedComponent() {
		// The volatile field and lock make sure only one FragmentComponentManager is created, even
		// if generatedComponent() is called from several threads. The unlocked first read skips the lock once the
		// manager exists.
		if (componentManager_ChargeFragmentBase == null) {
			synchronized (componentManagerLock) {
				if (componentManager_ChargeFragmentBase == null) {
					componentManager_ChargeFragmentBase = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager_ChargeFragmentBase.generatedComponent();
	}

	/**
	 * Returns the Hilt context wrapper once the fragment has a context.
	 */
	@Override
	public Context getContext() {
		// Returns null only while the fragment has no context and the flag is off. Otherwise
		// callers always get the wrapper, never the raw context.
		if (super.getContext() == null && !autoInjectWorkaroundActiveFlag) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	/**
	 * Lazily initializes the {@link ViewComponentManager.FragmentContextWrapper}
	 * used by the Hilt integration.
	 */
	public void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The flag is set once, from the first context seen, together with the wrapper.
			autoInjectWorkaroundActiveFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Attaches the fragment to the given activity and performs Hilt injection if
	 * needed.
	 */
	@Override
	public void onAttach(final Activity context) {
		super.onAttach(context);
		// The condition holds on first attach, when there is no wrapper yet, or when reattaching
		// to the same activity. It must be checked before initContextWrapper, because after that
		// call contextWrapper is never null.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		// Both onAttach overloads can run for one attach. The flag limits binding to a single
		// call.
		if (!injected) {
			injected = true;
			ChargeFragment fragment = (ChargeFragment) this;
			((ChargeFragmentListener) generatedComponent()).bindChargeFragment((fragment));
		}
	}

	/**
	 * Attaches the fragment to the given context and performs Hilt injection if
	 * needed.
	 *
	 * @param context New context.
	 */
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			ChargeFragment fragment = (ChargeFragment) this;
			((ChargeFragmentListener) generatedComponent()).bindChargeFragment(fragment);
		}
	}

	/**
	 * Ensures the layout inflater is cloned with a Hilt context wrapper to maintain
	 * injected dependencies.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// Each call wraps the inflater's own context in a new wrapper, so inflated views see this
		// fragment through it.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}

	/**
	 * Wraps the default view model factory for Hilt.
	 */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory()
		);
	}
}
