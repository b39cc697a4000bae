/*
 * Declares one method through which a CardLoginFragment is handed to an implementation.
 */
package app.cardlogin;

import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;

public interface CardLoginInjector {
    void bindFragment(CardLoginFragment fragment);
}
