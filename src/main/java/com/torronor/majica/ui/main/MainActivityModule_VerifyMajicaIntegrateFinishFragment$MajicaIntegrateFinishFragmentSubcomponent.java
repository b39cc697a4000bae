/*
 * Declares the Dagger AndroidInjector for MajicaIntegrateFinishFragment; its nested Factory takes
 * a fragment instance and builds the injector that fills that fragment's injected members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.majca.finish.MajicaIntegrateFinishFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VerifyMajicaIntegrateFinishFragment$MajicaIntegrateFinishFragmentSubcomponent extends AndroidInjector<MajicaIntegrateFinishFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<MajicaIntegrateFinishFragment> {
	}
}
