/*
 * Hook through which the dependency graph fills an AuthPinFragment's injected members.
 */
package pinauth;

import com.torronor.majica.features.homepopup.authpin.AuthPinFragment;

public interface AuthPinFragmentInjector {

    void injectAuthPinFragment(AuthPinFragment authPinFragment);
}
