package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.ucs.finish.NordeVexFinishFragment;

import dagger.android.AndroidInjector;

/**
 * UCS 회원연동 완료
 */
public interface MainActivityModule_VerifyNordeVexFinishFragment$NordeVexFinishFragmentSubcomponent extends AndroidInjector<NordeVexFinishFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<NordeVexFinishFragment> {
	}
}
