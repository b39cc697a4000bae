package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The sign-in, registration, splash and main screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsStart {

  private ViewModelsStart() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
