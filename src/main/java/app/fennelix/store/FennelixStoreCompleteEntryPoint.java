/*
 * Hook that the Hilt component implements so the fragment base can inject
 * FennelixStoreCompleteFragment on its first attach.
 */
package app.fennelix.store;

import com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteFragment;

public interface FennelixStoreCompleteEntryPoint {
    void injectFragment(FennelixStoreCompleteFragment fragment);
}
