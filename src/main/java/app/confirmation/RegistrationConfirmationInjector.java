/*
 * Injection entry point that HiltBaseFragment calls once on attach for the confirmation fragment.
 */
package app.confirmation;

import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment;

public interface RegistrationConfirmationInjector {
    void inject(RegistrationConfirmationFragment registrationConfirmationFragment);
}
