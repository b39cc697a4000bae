/*
 * Member injector for RegisterAuthCodeFragment under Dagger Android; the Factory builds it for the
 * fragment instance being injected.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.authcode.RegisterAuthCodeFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_AuthCodeFragment$RegisterAuthCodeFragmentSubcomponent extends AndroidInjector<RegisterAuthCodeFragment> {
  public interface Factory extends AndroidInjector.Factory<RegisterAuthCodeFragment> {}
}
