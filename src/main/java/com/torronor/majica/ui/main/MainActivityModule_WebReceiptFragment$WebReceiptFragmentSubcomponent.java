package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.receipt.WebReceiptFragment;

import dagger.android.AndroidInjector;

/**
 * 영수증 (WebView)
 */
public interface MainActivityModule_WebReceiptFragment$WebReceiptFragmentSubcomponent extends AndroidInjector<WebReceiptFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<WebReceiptFragment> {
	}
}
