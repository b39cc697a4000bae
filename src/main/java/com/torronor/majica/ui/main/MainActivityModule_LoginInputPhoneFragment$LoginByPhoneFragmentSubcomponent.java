/*
 * Subcomponent through which Dagger injects LoginByPhoneFragment; the Factory creates it from the
 * fragment instance passed in.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.login.byphone.LoginByPhoneFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LoginInputPhoneFragment$LoginByPhoneFragmentSubcomponent extends AndroidInjector<LoginByPhoneFragment> {
  public interface Factory extends AndroidInjector.Factory<LoginByPhoneFragment> {}
}
