package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The home, timeline, payment and my-page screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsHome {

  private ViewModelsHome() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
