/*
 * Dagger subcomponent for MessageListFragment; its Factory is handed the fragment and returns the
 * injector for its members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.tabmessage.list.MessageListFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_NoticeContentFragment$MessageListFragmentSubcomponent extends AndroidInjector<MessageListFragment> {
  public interface Factory extends AndroidInjector.Factory<MessageListFragment> {}
}
