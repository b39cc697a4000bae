/*
 * Dagger subcomponent injecting AppAuthDialog; its Factory is handed the dialog instance and
 * builds the matching injector.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.auth.AppAuthDialog;

import dagger.android.AndroidInjector;

public interface MainActivityModule_AppAuthDialog$AppAuthDialogSubcomponent extends AndroidInjector<AppAuthDialog> {
  public interface Factory extends AndroidInjector.Factory<AppAuthDialog> {}
}
