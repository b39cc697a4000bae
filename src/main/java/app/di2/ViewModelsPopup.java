package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The home pop-up and maintenance screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsPopup {

  private ViewModelsPopup() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
