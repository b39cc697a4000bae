/*
 * Declares the entry point through which a component fills a ChangePasswordFragment's
 * dependencies.
 */
package app.util.checks;

import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment;

public interface ChangePasswordInjector {

    void inject(ChangePasswordFragment changePasswordFragment);
}
