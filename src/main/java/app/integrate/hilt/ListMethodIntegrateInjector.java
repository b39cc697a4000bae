/*
 * Injects dependencies into the fragment; HiltInjectedFragment calls it once on attach.
 */
package app.integrate.hilt;

import com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment;

public interface ListMethodIntegrateInjector {
    void inject(ListMethodIntegrateFragment targetFragment);
}
