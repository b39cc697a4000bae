/*
 * Hook the Hilt component implements to inject MessageDetailFragment on first attach.
 */
package app.message.detail;

import com.torronor.majica.features.message.detail.MessageDetailFragment;

public interface MessageDetailEntryPoint {
    void injectFragment(MessageDetailFragment fragment);
}
