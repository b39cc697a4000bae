/*
 * Declares one method that takes a SignUpFragment to inject its dependencies.
 */
package app.navigation.signup;

import com.torronor.majica.features.auth.signup.SignUpFragment;

public interface SignUpFragmentInjector {
    void injectSignUpFragment(SignUpFragment signUpFragment);
}
