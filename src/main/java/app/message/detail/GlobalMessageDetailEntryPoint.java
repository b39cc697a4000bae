/*
 * Hook the Hilt component implements to inject GlobalMessageDetailFragment on first attach.
 */
package app.message.detail;

import com.torronor.majica.features.message.detail.GlobalMessageDetailFragment;

public interface GlobalMessageDetailEntryPoint {
    void injectFragment(GlobalMessageDetailFragment fragment);
}
