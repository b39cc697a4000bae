package app.coupon2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TabCouponFragmentBase extends BaseFragment
		implements dagger.hilt.internal.GeneratedComponentManager
{
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean needsContextFix;
	public volatile FragmentComponentManager componentManager_TabCouponFragmentBase = null;
	public final Object componentManagerLock = new Object();
	public boolean injectionDone = false;

	/**
	 * Lazily returns the Hilt component for this coupon tab fragment.
	 */
	@Override
	public Object generatedComponent() {
		// Double-checked creation: at most one FragmentComponentManager exists per fragment, and
		// the lock is taken only until it is set.
		if (componentManager_TabCouponFragmentBase == null) {
			synchronized (componentManagerLock) {
				if (componentManager_TabCouponFragmentBase == null) {
					componentManager_TabCouponFragmentBase = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager_TabCouponFragmentBase.generatedComponent();
	}

	/**
	 * Returns the Hilt context wrapper once the fragment has a context.
	 */
	@Override
	public Context getContext() {
		// Null is returned only before attach with needsContextFix false. In every other case the
		// wrapper is returned instead of the base context.
		if (super.getContext() == null && !needsContextFix) {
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
			// needsContextFix is computed once, from the context present when the wrapper is first
			// built.
			needsContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Creates the Hilt fragment with the provided layout resource.
	 */
	public TabCouponFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Attaches the fragment to the given activity and performs Hilt injection if
	 * needed.
	 */
	@Override
	public void onAttach(final Activity context) {
		super.onAttach(context);
		// This check has to come before initContextWrapper. It passes on first attach, or when the
		// wrapper's activity is the one being attached.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();

		// injectionDone is set before inject runs, so a second onAttach overload never injects
		// again.
		if (!injectionDone) {
			injectionDone = true;
			TabCouponFragment fragment = (TabCouponFragment) this;
			((TabCouponInjector) generatedComponent()).inject((fragment));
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
		if (!injectionDone) {
			injectionDone = true;
			TabCouponFragment fragment = (TabCouponFragment) this;
			((TabCouponInjector) generatedComponent()).inject(fragment);
		}
	}

	/**
	 * Ensures the layout inflater is cloned with a Hilt context wrapper to maintain
	 * injected dependencies.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// A fresh wrapper around the inflater's context is created on every call.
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
