/*
 * Dagger subcomponent injecting CardShowDialog; Factory creates the injector from the dialog
 * instance being set up.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.popup.CardShowDialog;

import dagger.android.AndroidInjector;

public interface MainActivityModule_CardShowDialog$CardShowDialogSubcomponent extends AndroidInjector<CardShowDialog> {
  public interface Factory extends AndroidInjector.Factory<CardShowDialog> {}
}
