/*
 * Injection contract for LoginAuthCodeFragment; Dagger's Factory here turns the fragment instance
 * into its member injector.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.login.authcode.LoginAuthCodeFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LoginAuthCodeFragment$LoginAuthCodeFragmentSubcomponent extends AndroidInjector<LoginAuthCodeFragment> {
  public interface Factory extends AndroidInjector.Factory<LoginAuthCodeFragment> {}
}
