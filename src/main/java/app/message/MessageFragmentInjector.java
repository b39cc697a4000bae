/*
 * Component entry point whose inject call fills a MessageFragment's injected members.
 */
package app.message;

import com.torronor.majica.features.message.MessageFragment;

public interface MessageFragmentInjector {
    void inject(MessageFragment messageFragment);
}
