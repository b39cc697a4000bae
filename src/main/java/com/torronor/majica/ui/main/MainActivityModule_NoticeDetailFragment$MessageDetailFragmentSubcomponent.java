/*
 * Injects MessageDetailFragment through Dagger Android; the Factory creates the injector from the
 * fragment instance supplied.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.tabmessage.detail.MessageDetailFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_NoticeDetailFragment$MessageDetailFragmentSubcomponent extends AndroidInjector<MessageDetailFragment> {
  public interface Factory extends AndroidInjector.Factory<MessageDetailFragment> {}
}
