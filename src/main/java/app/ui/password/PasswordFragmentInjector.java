package app.ui.password;

import com.torronor.majica.features.account.password.AccountPasswordFragment;

/**
 * Injection entry point that AccountPasswordBaseFragment reaches by casting its generated
 * component to this type.
 */
public interface PasswordFragmentInjector {
	void inject(AccountPasswordFragment fragment);
}
