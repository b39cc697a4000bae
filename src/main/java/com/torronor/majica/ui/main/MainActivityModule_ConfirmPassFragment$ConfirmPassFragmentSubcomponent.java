/*
 * Dagger Android subcomponent that injects ConfirmPassFragment; Factory creates it bound to the
 * fragment instance supplied.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.confirmpass.ConfirmPassFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ConfirmPassFragment$ConfirmPassFragmentSubcomponent extends AndroidInjector<ConfirmPassFragment> {
  public interface Factory extends AndroidInjector.Factory<ConfirmPassFragment> {}
}
