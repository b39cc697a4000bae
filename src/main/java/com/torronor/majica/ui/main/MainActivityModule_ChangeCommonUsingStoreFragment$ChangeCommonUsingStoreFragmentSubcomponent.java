/*
 * Dagger Android member-injection subcomponent for ChangeCommonUsingStoreFragment; the nested
 * Factory receives that fragment instance and creates the injector that populates it.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.member.changecommonusingstore.ChangeCommonUsingStoreFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ChangeCommonUsingStoreFragment$ChangeCommonUsingStoreFragmentSubcomponent extends AndroidInjector<ChangeCommonUsingStoreFragment> {
  public interface Factory extends AndroidInjector.Factory<ChangeCommonUsingStoreFragment> {}
}
