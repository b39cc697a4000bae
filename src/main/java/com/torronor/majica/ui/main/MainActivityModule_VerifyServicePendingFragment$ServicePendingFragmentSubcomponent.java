/*
 * Dagger AndroidInjector for ServicePendingFragment; its Factory builds an injector bound to the
 * given fragment instance, used to inject that fragment's members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.servicepending.ServicePendingFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VerifyServicePendingFragment$ServicePendingFragmentSubcomponent extends AndroidInjector<ServicePendingFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<ServicePendingFragment> {
	}
}
