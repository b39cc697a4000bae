/*
 * Dagger Android subcomponent for ForgotAuthCodeFragment; its Factory takes that fragment instance
 * and yields the injector that populates its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.forgot.authcode.ForgotAuthCodeFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ForgotConfirmCodeFragment$ForgotAuthCodeFragmentSubcomponent extends AndroidInjector<ForgotAuthCodeFragment> {
  public interface Factory extends AndroidInjector.Factory<ForgotAuthCodeFragment> {}
}
