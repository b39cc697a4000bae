/*
 * Dagger AndroidInjector for SelectMethodNoCardFragment; the nested Factory is handed the fragment
 * instance and returns the injector that fills its dependencies.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.selectmethodnocard.SelectMethodNoCardFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VerifySelectMethodNoCardFragment$SelectMethodNoCardFragmentSubcomponent extends AndroidInjector<SelectMethodNoCardFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<SelectMethodNoCardFragment> {
	}
}
