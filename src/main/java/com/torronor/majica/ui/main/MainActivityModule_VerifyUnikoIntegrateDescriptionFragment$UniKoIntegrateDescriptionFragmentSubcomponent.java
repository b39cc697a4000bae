package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.uniko.description.UniKoIntegrateDescriptionFragment;

import dagger.android.AndroidInjector;

/**
 * 유니코카드 회원연동 안내
 */
public interface MainActivityModule_VerifyUnikoIntegrateDescriptionFragment$UniKoIntegrateDescriptionFragmentSubcomponent extends AndroidInjector<UniKoIntegrateDescriptionFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<UniKoIntegrateDescriptionFragment> {
	}
}
