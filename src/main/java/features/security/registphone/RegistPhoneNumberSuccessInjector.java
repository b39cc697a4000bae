/*
 * Interface the Hilt component implements to inject RegistPhoneNumberSuccess.
 */
package features.security.registphone;

import com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess;

public interface RegistPhoneNumberSuccessInjector{
	void inject(RegistPhoneNumberSuccess base);
}
