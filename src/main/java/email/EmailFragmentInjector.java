/*
 * Declares the single member-injection call that EmailHiltFragment makes on its generated
 * component.
 */
package email;

import com.torronor.majica.features.message.email.EmailFragment;

public interface EmailFragmentInjector {
    /**
     * Injects EmailFragment Fragment members
     */
    void injectEmailFragment(EmailFragment fragment);
}
