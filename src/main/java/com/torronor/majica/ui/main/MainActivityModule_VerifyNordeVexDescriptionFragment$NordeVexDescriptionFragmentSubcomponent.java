package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.ucs.description.NordeVexDescriptionFragment;

import dagger.android.AndroidInjector;

/**
 * UCS 회원연동 안내페이지
 */
public interface MainActivityModule_VerifyNordeVexDescriptionFragment$NordeVexDescriptionFragmentSubcomponent extends AndroidInjector<NordeVexDescriptionFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<NordeVexDescriptionFragment> {
	}
}
