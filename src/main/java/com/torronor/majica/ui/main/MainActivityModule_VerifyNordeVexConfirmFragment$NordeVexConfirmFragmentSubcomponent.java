package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.ucs.confirm.NordeVexConfirmFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for NordeVexConfirmFragment; Factory builds one for each fragment instance
 * passed in.
 */
public interface MainActivityModule_VerifyNordeVexConfirmFragment$NordeVexConfirmFragmentSubcomponent extends AndroidInjector<NordeVexConfirmFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<NordeVexConfirmFragment> {
	}
}
