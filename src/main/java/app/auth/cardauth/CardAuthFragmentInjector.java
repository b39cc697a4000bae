/*
 * Declares the injection method the Hilt component exposes for CardAuthFragment.
 */
package app.auth.cardauth;

import com.torronor.majica.features.auth.cardauth.CardAuthFragment;

public interface CardAuthFragmentInjector {
  void inject(CardAuthFragment fragment);
}
