package biometric

import com.torronor.majica.domain.model.AuthToken

/** What the screen tells the biometric sign-in flow of its view model. */
sealed interface BiometricAction {

    /** Start the check: is biometric sign-in supported, enrolled and available? */
    object CheckBiometric : BiometricAction

    /** The screen's answer to BiometricEffect.Auth.RequestAvailabilityCheck. */
    data class BiometricAvailabilityResult(val isAvailable: Boolean) : BiometricAction

    /** How the biometric prompt ended. */
    sealed interface BiometricAuthenticationResult : BiometricAction {
        object Success : BiometricAuthenticationResult
        object Failure : BiometricAuthenticationResult
    }

    /** Biometric sign-in was set up (after the password); its auth token. */
    data class SetupBiometricSuccess(val authToken: AuthToken) : BiometricAction
}
