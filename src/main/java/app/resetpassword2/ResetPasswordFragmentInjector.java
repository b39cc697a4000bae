/*
 * Component entry point that performs member injection on a ResetPasswordFragment.
 */
package app.resetpassword2;

import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment;

public interface ResetPasswordFragmentInjector {
    void injectFragment(ResetPasswordFragment resetPasswordFragment);
}
