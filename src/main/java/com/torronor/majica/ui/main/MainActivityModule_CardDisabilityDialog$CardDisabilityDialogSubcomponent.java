/*
 * Injection subcomponent for CardDisabilityDialog; calling Factory with the dialog instance
 * produces the injector for its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.popup.CardDisabilityDialog;

import dagger.android.AndroidInjector;

public interface MainActivityModule_CardDisabilityDialog$CardDisabilityDialogSubcomponent extends AndroidInjector<CardDisabilityDialog> {
  public interface Factory extends AndroidInjector.Factory<CardDisabilityDialog> {}
}
