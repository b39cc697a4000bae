/*
 * Component type HiltVerifyOtpFragmentBase casts to when injecting the fragment.
 */
package app.verifyotp;

import com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpFragment;

public interface VerifyOtpFragmentInjector {
    void injectFragment(VerifyOtpFragment verifyOtpFragment);
}
