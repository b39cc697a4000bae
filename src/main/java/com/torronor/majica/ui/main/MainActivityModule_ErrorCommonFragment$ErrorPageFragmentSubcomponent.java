/*
 * Injection subcomponent for ErrorPageFragment; its Factory takes the fragment and builds the
 * Dagger injector that fills it.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.errorcomon.ErrorPageFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ErrorCommonFragment$ErrorPageFragmentSubcomponent extends AndroidInjector<ErrorPageFragment> {
  public interface Factory extends AndroidInjector.Factory<ErrorPageFragment> {}
}
