/*
 * Dagger injector declaration for LoginMethodFragment; the nested Factory builds it around the
 * fragment instance supplied.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.login.method.LoginMethodFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_LoginMethodFragment$LoginMethodFragmentSubcomponent extends AndroidInjector<LoginMethodFragment> {
  public interface Factory extends AndroidInjector.Factory<LoginMethodFragment> {}
}
