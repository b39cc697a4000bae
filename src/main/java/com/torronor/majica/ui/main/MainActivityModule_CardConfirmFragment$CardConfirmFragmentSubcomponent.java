/*
 * Dagger Android subcomponent for CardConfirmFragment; Factory receives the fragment and yields an
 * injector that fills its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.cardconfirm.CardConfirmFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_CardConfirmFragment$CardConfirmFragmentSubcomponent extends AndroidInjector<CardConfirmFragment> {
  public interface Factory extends AndroidInjector.Factory<CardConfirmFragment> {}
}
