/*
 * Generated-component contract used by PasswordResetCompletionHiltFragment to inject a
 * PasswordResetCompletionFragment once.
 */
package app.ui.passwordreset;

import com.torronor.majica.features.auth.password.reset.completion.PasswordResetCompletionFragment;

public interface PasswordResetCompletionInjector {
    void inject(PasswordResetCompletionFragment passwordResetCompletionFragment);
}
