/*
 * Dagger subcomponent injecting HomeFragment; Factory builds the injector from the fragment
 * instance supplied to it.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.HomeFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_HomeFragment$HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  public interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
