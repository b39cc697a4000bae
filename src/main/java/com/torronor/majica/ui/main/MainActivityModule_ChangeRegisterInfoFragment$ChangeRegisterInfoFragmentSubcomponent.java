/*
 * Subcomponent through which Dagger injects ChangeRegisterInfoFragment; its Factory builds the
 * injector from the specific fragment instance.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.member.changeregisterinfo.ChangeRegisterInfoFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ChangeRegisterInfoFragment$ChangeRegisterInfoFragmentSubcomponent extends AndroidInjector<ChangeRegisterInfoFragment> {
  public interface Factory extends AndroidInjector.Factory<ChangeRegisterInfoFragment> {}
}
