/*
 * Injection contract that BaseErrorBiometricFragment casts its generated component to.
 */
package app.biometric;

import com.torronor.majica.features.charge.biometric.ErrorBiometricFragment;

public interface ErrorBiometricFragmentInjector {
    void injectErrorBiometricFragment(ErrorBiometricFragment cls);
}
