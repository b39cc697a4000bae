/*
 * Injects members into an OfflineErrorFragment; HiltLoaderFragment calls it on first attach.
 */
package offlineerror;

import com.torronor.majica.features.offlineerror.OfflineErrorFragment;

public interface OfflineErrorInjector {
   void inject(OfflineErrorFragment fragment);
}
