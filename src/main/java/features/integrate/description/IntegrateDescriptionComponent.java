/*
 * Injection entry point through which the Hilt base fragment gives IntegrateDescriptionFragment
 * its dependencies.
 */
package features.integrate.description;

import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment;

public interface IntegrateDescriptionComponent {
    void injectIntegrateDescription(IntegrateDescriptionFragment fragment);
}
