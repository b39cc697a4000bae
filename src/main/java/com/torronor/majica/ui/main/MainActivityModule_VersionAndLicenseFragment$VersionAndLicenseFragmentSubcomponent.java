package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.versionandlicense.VersionAndLicenseFragment;

import dagger.android.AndroidInjector;

/**
 * 버전정보 및 라이센스
 */
public interface MainActivityModule_VersionAndLicenseFragment$VersionAndLicenseFragmentSubcomponent extends AndroidInjector<VersionAndLicenseFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<VersionAndLicenseFragment> {
	}
}
