/*
 * Dagger Android injector for LeftMenuFragment; the Factory creates it from the fragment instance
 * to be injected.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.LeftMenuFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LeftMenuFragment$LeftMenuFragmentSubcomponent extends AndroidInjector<LeftMenuFragment> {
  public interface Factory extends AndroidInjector.Factory<LeftMenuFragment> {}
}
