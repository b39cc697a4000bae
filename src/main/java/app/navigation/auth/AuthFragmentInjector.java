/*
 * Declares the single call by which the auth fragment's Hilt component injects an AuthFragment,
 * used when the fragment attaches.
 */
package app.navigation.auth;

import com.torronor.majica.features.auth.AuthFragment;

public interface AuthFragmentInjector {
    void injectAuthFragment(AuthFragment authFragment);
}
