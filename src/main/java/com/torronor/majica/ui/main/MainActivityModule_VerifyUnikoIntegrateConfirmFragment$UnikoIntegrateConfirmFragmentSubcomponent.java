package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.integrate.uniko.confirm.UnikoIntegrateConfirmFragment;

import dagger.android.AndroidInjector;

/**
 * 유니코 카드 회원연동확인 페이지
 */
public interface MainActivityModule_VerifyUnikoIntegrateConfirmFragment$UnikoIntegrateConfirmFragmentSubcomponent extends AndroidInjector<UnikoIntegrateConfirmFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<UnikoIntegrateConfirmFragment> {
	}
}
