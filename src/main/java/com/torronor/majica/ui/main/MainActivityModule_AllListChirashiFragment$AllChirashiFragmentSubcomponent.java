/*
 * Declares the Dagger subcomponent whose inject call fills AllChirashiFragment's dependencies;
 * Factory creates it from the fragment instance.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.storechirashi.alllist.AllChirashiFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_AllListChirashiFragment$AllChirashiFragmentSubcomponent extends AndroidInjector<AllChirashiFragment> {
  public interface Factory extends AndroidInjector.Factory<AllChirashiFragment> {}
}
