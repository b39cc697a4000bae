/*
 * Dagger subcomponent contract for ConfirmRegistrationFragment; its Factory receives the fragment
 * instance and produces the injector for its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.register.confirmregistration.ConfirmRegistrationFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ConfirmRegistrationFragment$ConfirmRegistrationFragmentSubcomponent extends AndroidInjector<ConfirmRegistrationFragment> {
  public interface Factory extends AndroidInjector.Factory<ConfirmRegistrationFragment> {}
}
