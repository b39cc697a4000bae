/*
 * Member injector for DigitCardInfoFragment; Dagger's Factory here creates one from the fragment
 * instance it is handed.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.digitcardinfo.DigitCardInfoFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_DigitCardInfoFragment$DigitCardInfoFragmentSubcomponent extends AndroidInjector<DigitCardInfoFragment> {
  public interface Factory extends AndroidInjector.Factory<DigitCardInfoFragment> {}
}
