/*
 * Injects ConfirmPinFragment through Dagger Android; the nested Factory builds an injector around
 * the given fragment.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.confirmpin.ConfirmPinFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ConfirmPinFragment$ConfirmPinFragmentSubcomponent extends AndroidInjector<ConfirmPinFragment> {
  public interface Factory extends AndroidInjector.Factory<ConfirmPinFragment> {}
}
