/*
 * Dagger AndroidInjector for VisitorMemberDialog; the Factory takes the dialog instance and
 * creates the injector that supplies its injected dependencies.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.popup.VisitorMemberDialog;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VisitorMemberDialog$VisitorMemberDialogSubcomponent extends AndroidInjector<VisitorMemberDialog> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<VisitorMemberDialog> {
	}
}
