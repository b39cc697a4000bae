/*
 * Dagger injector declaration for ChargeOtherMoneyFragment; the Factory takes the fragment being
 * injected and returns its subcomponent.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.chargeothermoney.ChargeOtherMoneyFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ChargeOtherMoneyModule$ChargeOtherMoneyFragmentSubcomponent extends AndroidInjector<ChargeOtherMoneyFragment> {
  public interface Factory extends AndroidInjector.Factory<ChargeOtherMoneyFragment> {}
}
