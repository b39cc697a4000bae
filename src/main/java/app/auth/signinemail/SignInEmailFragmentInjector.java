/*
 * Entry point that the attaching fragment's generated component is cast to before injecting.
 */
package app.auth.signinemail;

import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;

public interface SignInEmailFragmentInjector {
    void inject(SignInEmailFragment fragment);
}
