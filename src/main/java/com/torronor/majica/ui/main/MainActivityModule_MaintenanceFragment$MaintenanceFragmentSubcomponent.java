/*
 * Dagger subcomponent for MaintenanceFragment; Factory takes the fragment instance and returns an
 * injector for its fields.
 */
package com.torronor.majica.ui.main;

import com.torronor.majica.ui.main.maintenance.MaintenanceFragment;

import dagger.android.AndroidInjector;

public interface MainActivityModule_MaintenanceFragment$MaintenanceFragmentSubcomponent extends AndroidInjector<MaintenanceFragment> {
  public interface Factory extends AndroidInjector.Factory<MaintenanceFragment> {}
}
