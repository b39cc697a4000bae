package com.torronor.majica.ui.main;

import com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects members into EvbeLiaUcsFragment; Factory creates one per
 * fragment instance.
 */
public interface MainActivityModule_EvbeLiaUcsFragment$EvbeLiaUcsFragmentSubcomponent extends AndroidInjector<EvbeLiaUcsFragment> {
  public interface Factory extends AndroidInjector.Factory<EvbeLiaUcsFragment> {}
}
