package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.snsconnection.SnsConnectionFragment;

import dagger.android.AndroidInjector;

/**
 * SNS 계정 연동
 */
public interface MainActivityModule_VerifySnsConnectionFragment$SnsConnectionFragmentSubcomponent extends AndroidInjector<SnsConnectionFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<SnsConnectionFragment> {
	}
}
