/*
 * Dagger Android subcomponent injecting MyPageFragment; the Factory creates the injector from the
 * fragment it is given.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.menu.mypage.MyPageFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_MajicaDetailFragment$MyPageFragmentSubcomponent extends AndroidInjector<MyPageFragment> {
  public interface Factory extends AndroidInjector.Factory<MyPageFragment> {}
}
