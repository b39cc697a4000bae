/*
 * Component contract called by HiltSignInMethodSelectionFragment to inject a
 * SignInMethodSelectionFragment.
 */
package app.solbenex;

import com.torronor.majica.features.auth.solbenex.SignInMethodSelectionFragment;

public interface SignInMethodSelectionInjector {
    void injectSignInMethodSelectionFragment(SignInMethodSelectionFragment fragment);
}
