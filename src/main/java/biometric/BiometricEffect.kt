package biometric

import com.torronor.majica.domain.model.AppError

/** What the biometric sign-in flow of a view model asks of its screen. */
sealed interface BiometricEffect {

    sealed interface Auth : BiometricEffect {

        /** Check whether the device can show the biometric prompt, and answer with BiometricAvailabilityResult. */
        object RequestAvailabilityCheck : Auth

        /** The outcome of CheckBiometric. */
        sealed interface CheckResult : Auth {
            /** Biometric sign-in is not set up on this device: the password is asked for. */
            object Unsupported : CheckResult

            /** No biometric enrolled or the device can't prompt: the password, then biometric set-up. */
            object NotEnrolled : CheckResult

            /** Show the biometric prompt. */
            object Available : CheckResult
        }

        data class Failed(val error: AppError) : Auth

        /** Signed in with the stored secret token; the auth token of the session. */
        data class Authenticated(val authToken: String) : Auth
    }

    data class SetupSucceeded(val authToken: String) : BiometricEffect

    data class SetupFailed(val error: AppError) : BiometricEffect
}
