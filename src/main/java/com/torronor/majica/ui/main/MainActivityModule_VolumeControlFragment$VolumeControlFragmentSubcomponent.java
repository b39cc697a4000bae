/*
 * Dagger AndroidInjector for VolumeControlFragment; its Factory creates an injector for the given
 * fragment, which then fills that fragment's injected members.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.home.volumecontrol.VolumeControlFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_VolumeControlFragment$VolumeControlFragmentSubcomponent extends AndroidInjector<VolumeControlFragment> {
	/**
	 * The factory to create this subcomponent
	 */
	interface Factory extends AndroidInjector.Factory<VolumeControlFragment> {
	}
}
