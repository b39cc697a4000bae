/*
 * Dagger subcomponent for ListChirashiFragment; its Factory is handed the fragment and returns the
 * injector that fills its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.storechirashi.ListChirashiFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ListChirashiFragment$ListChirashiFragmentSubcomponent extends AndroidInjector<ListChirashiFragment> {
  public interface Factory extends AndroidInjector.Factory<ListChirashiFragment> {}
}
