/*
 * Dagger AndroidInjector subcomponent that injects a CardDisabilityDialog.
 */
package com.torronor.majica.ui.splash;

import com.torronor.majica.ui.main.home.popup.CardDisabilityDialog;

import dagger.android.AndroidInjector;

public interface SplashActivityModule_CardDisabilityDialog$CardDisabilityDialogSubcomponent
    extends AndroidInjector<CardDisabilityDialog> {
  /**
   * Builds the injector for a given dialog instance.
   */
  interface Factory extends AndroidInjector.Factory<CardDisabilityDialog> {}
}
