/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package quavovel;

import com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginFragment;

public interface QuavoVelLoginInjector {
   void inject(QuavoVelLoginFragment fragment);
}
