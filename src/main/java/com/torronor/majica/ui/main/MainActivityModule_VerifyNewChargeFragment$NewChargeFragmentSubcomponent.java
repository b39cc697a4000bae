package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.newcharge.NewChargeFragment;

import dagger.android.AndroidInjector;

/**
 * 신규충전
 */
public interface MainActivityModule_VerifyNewChargeFragment$NewChargeFragmentSubcomponent extends AndroidInjector<NewChargeFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<NewChargeFragment> {
	}
}
