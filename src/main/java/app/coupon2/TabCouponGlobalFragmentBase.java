package app.coupon2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TabCouponGlobalFragmentBase extends BaseFragment
		implements dagger.hilt.internal.GeneratedComponentManager
{
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean needsContextFix;
	public volatile FragmentComponentManager componentManager_TabCouponGlobalFragmentBase = null;
	public final Object componentManagerLock = new Object();
	public boolean injectionDone = false;

	/**
	 * Lazily returns the Hilt component for this global coupon tab fragment.
	 */
	@Override
	public Object generatedComponent() {
		// Double-checked creation guarded by componentManagerLock. The volatile read lets later
		// calls skip the lock.
		if (componentManager_TabCouponGlobalFragmentBase == null) {
			synchronized (componentManagerLock) {
				if (componentManager_TabCouponGlobalFragmentBase == null) {
					componentManager_TabCouponGlobalFragmentBase = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager_TabCouponGlobalFragmentBase.generatedComponent();
	}

	/**
	 * Returns the Hilt context wrapper once the fragment has a context.
	 */
	@Override
	public Context getContext() {
		// Before attach, and with needsContextFix false, this returns null. Otherwise it
		// initializes and returns the wrapper rather than the base context.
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
			// Evaluated only together with the first wrapper creation, never refreshed.
			needsContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Creates the Hilt fragment with the provided layout resource.
	 */
	public TabCouponGlobalFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Attaches the fragment to the given activity and performs Hilt injection if
	 * needed.
	 */
	@Override
	public void onAttach(final Activity context) {
		super.onAttach(context);
		// This must run before initContextWrapper, since a null wrapper is what lets the first
		// attach pass. Later attaches pass only for the same activity.
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();

		// The flag is set first, so injection happens at most once across both onAttach overloads.
		if (!injectionDone) {
			injectionDone = true;
			TabCouponGlobalFragment fragment = (TabCouponGlobalFragment) this;
			((TabCouponGlobalInjector) generatedComponent()).inject((fragment));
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
			TabCouponGlobalFragment fragment = (TabCouponGlobalFragment) this;
			((TabCouponGlobalInjector) generatedComponent()).inject(fragment);
		}
	}

	/**
	 * Ensures the layout inflater is cloned with a Hilt context wrapper to maintain
	 * injected dependencies.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned with a new wrapper on each call, so the inflater of the
		// superclass is left unchanged.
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
