package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.uniko.card.UnikoCalveRenFragment;

import dagger.android.AndroidInjector;

/**
 * 유니코카드 회원연동 페이지
 */
public interface MainActivityModule_VerifyUnikoCalveRenFragment$UnikoCalveRenFragmentSubcomponent extends AndroidInjector<UnikoCalveRenFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<UnikoCalveRenFragment> {
	}
}
