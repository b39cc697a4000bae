/*
 * Declares the single method that the registration method selection fragment base calls on its
 * generated component to inject the fragment.
 */
package registration.methodselection;

import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;

public interface RegistrationMethodSelectionFragmentInjector {
  void injectRegistrationMethodSelectionFragment(RegistrationMethodSelectionFragment fragment);
}
