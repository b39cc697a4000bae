/*
 * Dagger subcomponent injecting LoginAuthBirthFragment; Factory takes the fragment instance and
 * builds the injector for its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.login.authbirth.LoginAuthBirthFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LoginAuthBirthFragment$LoginAuthBirthFragmentSubcomponent extends AndroidInjector<LoginAuthBirthFragment> {
  public interface Factory extends AndroidInjector.Factory<LoginAuthBirthFragment> {}
}
