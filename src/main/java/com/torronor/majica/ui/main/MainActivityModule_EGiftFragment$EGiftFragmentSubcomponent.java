/*
 * Dagger subcomponent for EGiftFragment; Factory turns the fragment instance into an injector for
 * its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.egift.EGiftFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_EGiftFragment$EGiftFragmentSubcomponent extends AndroidInjector<EGiftFragment> {
  public interface Factory extends AndroidInjector.Factory<EGiftFragment> {}
}
