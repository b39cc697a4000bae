/*
 * Dagger Android subcomponent for LoginByMailFragment; its Factory receives the fragment and
 * produces the injector that fills it.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.login.bymail.LoginByMailFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LoginByIdFragment$LoginByMailFragmentSubcomponent extends AndroidInjector<LoginByMailFragment> {
  public interface Factory extends AndroidInjector.Factory<LoginByMailFragment> {}
}
