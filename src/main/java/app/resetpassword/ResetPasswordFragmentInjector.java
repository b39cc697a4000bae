/*
 * Injection entry point that HiltFragment casts its generated component to; it calls inject once,
 * on the first attach.
 */
package app.resetpassword;

import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailFragment;

public interface ResetPasswordFragmentInjector {
    void inject(ResetPasswordByEmailFragment fragment);
}
