package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The charge, account, barcode and settings screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsHome3 {

  private ViewModelsHome3() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
