/*
 * Dagger AndroidInjector for WebViewFragment; the nested Factory builds the injector for a
 * supplied fragment instance and injects its dependencies.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.webview.WebViewFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_WebViewFragment$WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<WebViewFragment> {
	}
}
