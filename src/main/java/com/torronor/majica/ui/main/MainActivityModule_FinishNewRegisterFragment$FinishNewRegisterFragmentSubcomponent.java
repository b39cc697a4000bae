/*
 * Injector contract that lets Dagger fill FinishNewRegisterFragment's fields; the Factory builds
 * it from the fragment instance it receives.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.finishnewregister.FinishNewRegisterFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_FinishNewRegisterFragment$FinishNewRegisterFragmentSubcomponent extends AndroidInjector<FinishNewRegisterFragment> {
  public interface Factory extends AndroidInjector.Factory<FinishNewRegisterFragment> {}
}
