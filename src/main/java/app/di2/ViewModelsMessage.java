package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The message, integrate and web view screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsMessage {

  private ViewModelsMessage() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
