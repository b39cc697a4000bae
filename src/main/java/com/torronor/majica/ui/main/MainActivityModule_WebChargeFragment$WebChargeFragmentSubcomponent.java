package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.charge.web.WebChargeFragment;

import dagger.android.AndroidInjector;

/**
 * 충전 (Web View)
 */
public interface MainActivityModule_WebChargeFragment$WebChargeFragmentSubcomponent extends AndroidInjector<WebChargeFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<WebChargeFragment> {
	}
}
