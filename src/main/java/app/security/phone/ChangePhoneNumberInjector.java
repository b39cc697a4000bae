package app.security.phone;

import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;

public interface ChangePhoneNumberInjector {
    // Inject method signature for the fragment that needs Hilt injection
    void injectChangePhoneNumberFragment(ChangePhoneNumberFragment fragment);
}
