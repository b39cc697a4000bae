/*
 * Member-injection subcomponent for ListStoreFollowFragment under Dagger Android; the nested
 * Factory creates the injector from the given fragment instance.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.store.liststore.ListStoreFollowFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_ListStoreFollowFragment$ListStoreFollowFragmentSubcomponent extends AndroidInjector<ListStoreFollowFragment> {
  public interface Factory extends AndroidInjector.Factory<ListStoreFollowFragment> {}
}
