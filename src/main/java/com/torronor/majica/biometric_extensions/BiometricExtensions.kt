/*
 * Wraps the androidx BiometricManager and BiometricPrompt in calls that return a Result instead of
 * a status code or a callback. checkBiometricAvailable turns the canAuthenticate status into Ok or
 * a BiometricPromptError. authenticateBiometric shows the prompt on the main thread and suspends
 * until the prompt's callback ends the wait, and biometricAuthResults wraps that suspension in a
 * cold flow. The availability check and the prompt use the same AUTHENTICATORS value, so the check
 * answers for exactly what the prompt will accept.
 */
package com.torronor.majica.biometric_extensions

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * BIOMETRIC_WEAK accepts weak as well as strong biometrics. With no device credential allowed, the
 * prompt needs a negative button, which the builder below sets.
 */
private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK

/** Ok when a biometric can be used now, else the reason it can't. */
fun FragmentActivity.checkBiometricAvailable(): Result<Unit, BiometricPromptError> =
    when (BiometricManager.from(this).canAuthenticate(AUTHENTICATORS)) {
        BiometricManager.BIOMETRIC_SUCCESS -> Ok(Unit)
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Err(BiometricPromptError.NoHardware)
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Err(BiometricPromptError.HardwareUnavailable)
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Err(BiometricPromptError.NoneEnrolled)
        BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Err(BiometricPromptError.SecurityUpdateRequired)
        BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Err(BiometricPromptError.Unsupported)
        else -> Err(BiometricPromptError.StatusUnknown)
    }

/**
 * Shows the biometric prompt and waits for its end. A finger or face that is not recognised lets
 * the user try again in the same prompt; a lockout after too many attempts ends it as Failure.
 * Cancelling the caller's coroutine closes the prompt.
 */
suspend fun FragmentActivity.authenticateBiometric(): Result<BiometricAuthenticationResult, BiometricPromptError> =
    withContext(Dispatchers.Main) {
        // Each callback path checks isActive before resuming, so the continuation is resumed at
        // most once and a callback that arrives after cancellation is dropped.
        suspendCancellableCoroutine { continuation ->
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                // onAuthenticationFailed is not overridden, so a rejected finger or face leaves
                // the prompt open. Only a success or an error ends the wait.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    if (continuation.isActive) continuation.resume(Ok(BiometricAuthenticationResult.Success))
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    if (!continuation.isActive) return
                    // A lockout is returned as Ok(Failure), not as an Err, so callers can tell a
                    // refused user from a prompt that could not be used. For example,
                    // ERROR_LOCKOUT gives Ok(Failure) and ERROR_USER_CANCELED gives Err(Canceled).
                    val result = when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> Ok(BiometricAuthenticationResult.Failure)
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_CANCELED -> Err(BiometricPromptError.Canceled)
                        BiometricPrompt.ERROR_HW_NOT_PRESENT -> Err(BiometricPromptError.NoHardware)
                        BiometricPrompt.ERROR_HW_UNAVAILABLE -> Err(BiometricPromptError.HardwareUnavailable)
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> Err(BiometricPromptError.NoneEnrolled)
                        else -> Err(BiometricPromptError.AuthenticationError(errorCode, errString))
                    }
                    continuation.resume(result)
                }
            }
            // The main executor delivers the callbacks on the main thread, where withContext has
            // already put this block.
            val prompt = BiometricPrompt(this@authenticateBiometric, ContextCompat.getMainExecutor(this@authenticateBiometric), callback)
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_text_dialog_biometric))
                .setNegativeButtonText(getString(R.string.negative_bt_text_dialog_biometric))
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build()
            prompt.authenticate(promptInfo)
            // Cancelling the caller's coroutine dismisses the prompt through this hook. The
            // cancellation error that may follow finds the continuation inactive and is ignored.
            continuation.invokeOnCancellation { prompt.cancelAuthentication() }
        }
    }

/** One prompt per collection, as a flow. */
fun FragmentActivity.biometricAuthResults(): Flow<Result<BiometricAuthenticationResult, BiometricPromptError>> =
    flow { emit(authenticateBiometric()) }
