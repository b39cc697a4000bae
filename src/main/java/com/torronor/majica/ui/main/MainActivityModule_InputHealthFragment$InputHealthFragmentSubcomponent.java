/*
 * Declares how Dagger injects InputHealthFragment: the nested Factory receives the fragment and
 * creates its member injector.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.inputhealth.InputHealthFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_InputHealthFragment$InputHealthFragmentSubcomponent extends AndroidInjector<InputHealthFragment> {
  public interface Factory extends AndroidInjector.Factory<InputHealthFragment> {}
}
