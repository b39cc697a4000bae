package app.storesearch.area;

import com.torronor.majica.features.storesearch.area.AreaSelectionSearchFragment;

/**
 * Field injection entry for AreaSelectionSearchFragment. It is called once, on first attach of the
 * base fragment.
 */
public interface AreaSelectionSearchInjector {
  void inject(AreaSelectionSearchFragment fragment);
}
