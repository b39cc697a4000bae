package com.torronor.majica.biometric_extensions

import androidx.fragment.app.FragmentActivity
import com.github.michaelbull.result.Result

/** [FragmentActivity.checkBiometricAvailable] for callers that pass the activity. */
fun checkBiometricAvailable(activity: FragmentActivity): Result<Unit, BiometricPromptError> =
    activity.checkBiometricAvailable()

/** [FragmentActivity.authenticateBiometric] for callers that pass the activity. */
suspend fun authenticateBiometric(activity: FragmentActivity): Result<BiometricAuthenticationResult, BiometricPromptError> =
    activity.authenticateBiometric()

/**
 * The prompt, which lets the user retry an unrecognised biometric until it succeeds, is cancelled
 * or locks out.
 */
suspend fun showBiometricPromptAndRetry(activity: FragmentActivity): Result<BiometricAuthenticationResult, BiometricPromptError> =
    activity.authenticateBiometric()
