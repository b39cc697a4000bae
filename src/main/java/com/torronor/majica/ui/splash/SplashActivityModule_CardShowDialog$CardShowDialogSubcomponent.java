/*
 * Dagger AndroidInjector subcomponent that injects a CardShowDialog.
 */
package com.torronor.majica.ui.splash;

import com.torronor.majica.ui.main.home.popup.CardShowDialog;

import dagger.android.AndroidInjector;

public interface SplashActivityModule_CardShowDialog$CardShowDialogSubcomponent extends
    AndroidInjector<CardShowDialog> {
  /**
   * Creates the injector for each dialog.
   */
  interface Factory extends AndroidInjector.Factory<CardShowDialog> {}
}
