/*
 * Declares the one method through which a component injects dependencies into a SignInFragment.
 */
package app.signin;

import com.torronor.majica.features.auth.signin.SignInFragment;

public interface SignInFragmentInjector {
    void injectSignInFragment(SignInFragment arg0);
}
