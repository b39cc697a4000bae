/*
 * Declares the single call by which the fragment's Hilt component injects a
 * PersonalInformationTermFragment when it first attaches.
 */
package app.navigation.terms;

import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment;

public interface PersonalInformationTermInjector {
    void injectPersonalInformationTermFragment(PersonalInformationTermFragment fragment);
}
