package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.forgot.passwordsetting.ForgotPasswordSettingFragment;

import dagger.android.AndroidInjector;

/**
 * 비밀번호 변경
 */
public interface MainActivityModule_VerifyPasswordSettingFragment$ForgotPasswordSettingFragmentSubcomponent extends AndroidInjector<ForgotPasswordSettingFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<ForgotPasswordSettingFragment> {
	}
}
