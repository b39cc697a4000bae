package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The store search and security screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsStore {

  private ViewModelsStore() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
