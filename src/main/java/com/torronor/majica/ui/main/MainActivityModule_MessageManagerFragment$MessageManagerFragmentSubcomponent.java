/*
 * Member-injection subcomponent for MessageManagerFragment; Dagger's nested Factory receives the
 * fragment instance and builds the injector that populates its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.tabmessage.manager.MessageManagerFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_MessageManagerFragment$MessageManagerFragmentSubcomponent extends AndroidInjector<MessageManagerFragment> {
  public interface Factory extends AndroidInjector.Factory<MessageManagerFragment> {}
}
