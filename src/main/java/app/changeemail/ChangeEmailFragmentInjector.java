/*
 * Filled in by the dependency graph; the Hilt base of the change e-mail screen calls inject when
 * the fragment attaches.
 */
package app.changeemail;

import com.torronor.majica.features.security.change_email.ChangeEmailFragment;

public interface ChangeEmailFragmentInjector {
    void inject(ChangeEmailFragment fragment);
}
