/*
 * Declares the Dagger AndroidInjector for MajicaIntegratePersonalErrorFragment; the nested Factory
 * receives each fragment instance and creates the injector whose inject call populates that
 * fragment's dependencies.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.majca.personalerror.MajicaIntegratePersonalErrorFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VerifyMajicaIntegratePersonalErrorFragment$MajicaIntegratePersonalErrorFragmentSubcomponent extends AndroidInjector<MajicaIntegratePersonalErrorFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<MajicaIntegratePersonalErrorFragment> {
	}
}
