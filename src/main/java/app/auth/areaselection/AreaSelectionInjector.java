/*
 * Declares the hook through which Hilt injects an AreaSelectionFragment.
 */
package app.auth.areaselection;

import com.torronor.majica.features.auth.area.AreaSelectionFragment;

public interface AreaSelectionInjector {
    void inject(AreaSelectionFragment areaSelectionFragment);
}
