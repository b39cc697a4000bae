/*
 * Dagger Android subcomponent declaration for ExternalConnectFragment; the Factory is given the
 * fragment instance and returns an injector for its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.externalconnect.ExternalConnectFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ExternalConnectFragment$ExternalConnectFragmentSubcomponent extends AndroidInjector<ExternalConnectFragment> {
  public interface Factory extends AndroidInjector.Factory<ExternalConnectFragment> {}
}
