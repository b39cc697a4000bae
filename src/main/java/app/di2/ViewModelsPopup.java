package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel;

import javax.inject.Provider;

/** The home pop-up and maintenance screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsPopup {

  private ViewModelsPopup() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
    // The re-registration complete screen reads its texts from the locally kept caution statement.
    map.put("com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel", () -> {
      ApplicationComponent app = (ApplicationComponent) component.applicationComponent;
      return new FennelixStoreCompleteViewModel(app.createCautionStatementRepository(), component.savedStateHandle);
    });
  }
}
