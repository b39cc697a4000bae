/*
 * Hook through which the dependency graph fills an AuthPinWrapperFragment's injected members.
 */
package pinauth;

import com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment;

public interface AuthPinWrapperInjector {

    void injectAuthPinWrapperFragment(AuthPinWrapperFragment authPinWrapperFragment);
}
