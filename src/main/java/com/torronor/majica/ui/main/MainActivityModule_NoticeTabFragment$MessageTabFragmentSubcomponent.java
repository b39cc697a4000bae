/*
 * Dagger Android subcomponent for MessageTabFragment; Factory receives the fragment and builds the
 * injector that fills its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.tabmessage.tab.MessageTabFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_NoticeTabFragment$MessageTabFragmentSubcomponent extends AndroidInjector<MessageTabFragment> {
  public interface Factory extends AndroidInjector.Factory<MessageTabFragment> {}
}
