/*
 * Declares the single call that the fragment casts its component to for injection.
 */
package auth.resetpassword.ui;

import com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedFragment;

public interface ResetPasswordCompletedInjector {
   void injectResetPasswordCompletedFragment(ResetPasswordCompletedFragment fragment);
}
