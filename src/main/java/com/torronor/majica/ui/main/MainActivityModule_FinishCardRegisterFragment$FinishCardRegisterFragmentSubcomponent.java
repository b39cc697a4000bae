/*
 * Dagger subcomponent that performs member injection on FinishCardRegisterFragment; its nested
 * Factory creates the injector from the particular fragment instance passed in.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.finishcardregister.FinishCardRegisterFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_FinishCardRegisterFragment$FinishCardRegisterFragmentSubcomponent extends AndroidInjector<FinishCardRegisterFragment> {
  public interface Factory extends AndroidInjector.Factory<FinishCardRegisterFragment> {}
}
