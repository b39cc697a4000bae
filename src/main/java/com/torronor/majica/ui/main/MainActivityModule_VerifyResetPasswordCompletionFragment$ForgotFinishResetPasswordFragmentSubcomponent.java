package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.forgot.finishresetpassword.ForgotFinishResetPasswordFragment;

import dagger.android.AndroidInjector;

/**
 * 비밀번호변경완료
 */
public interface MainActivityModule_VerifyResetPasswordCompletionFragment$ForgotFinishResetPasswordFragmentSubcomponent extends AndroidInjector<ForgotFinishResetPasswordFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<ForgotFinishResetPasswordFragment> {
	}
}
