/*
 * Injection entry point for SecurityFragment, used by the Hilt base fragment.
 */
package features.security;

import com.torronor.majica.features.security.listmethod.SecurityFragment;

public interface SecurityFragmentComponent {
    void injectSecurityFragment(SecurityFragment fragment);
}
