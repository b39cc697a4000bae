/*
 * Declares the method a component uses to inject dependencies into an AccountPasswordFragment.
 */
package password.state;

import com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment;

public interface AccountPasswordFragmentInjector {
    void injectAccountPasswordFragment(AccountPasswordFragment arg0);
}
