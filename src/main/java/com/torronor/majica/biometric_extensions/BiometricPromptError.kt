package com.torronor.majica.biometric_extensions

/**
 * Why biometrics could not be used: the device state from BiometricManager.canAuthenticate, or an
 * error the prompt ended with (cancellation included).
 */
sealed class BiometricPromptError(message: String) : Throwable(message) {
    object NoHardware : BiometricPromptError("no biometric hardware")

    object HardwareUnavailable : BiometricPromptError("biometric hardware unavailable")

    object NoneEnrolled : BiometricPromptError("no biometric enrolled")

    object SecurityUpdateRequired : BiometricPromptError("security update required")

    object Unsupported : BiometricPromptError("biometric authentication unsupported")

    object StatusUnknown : BiometricPromptError("biometric status unknown")

    /** The user closed the prompt, or the system cancelled it. */
    object Canceled : BiometricPromptError("biometric prompt canceled")

    /** Any other error the prompt reported, with its BiometricPrompt error code. */
    class AuthenticationError(val errorCode: Int, val errString: CharSequence) :
        BiometricPromptError("biometric prompt error $errorCode: $errString")
}

/**
 * How a shown prompt ended: recognised, or refused (too many failed attempts lock the sensor).
 * Failure is also a Throwable so it can travel as the error of a Result.
 */
sealed interface BiometricAuthenticationResult {
    object Success : BiometricAuthenticationResult

    object Failure : Throwable("biometric authentication failed"), BiometricAuthenticationResult
}
