/*
 * Collapses a biometric authentication result into a unit result. A Failure outcome is turned into
 * an error that carries that same failure, and a Success outcome yields Unit.
 */
package com.torronor.majica.features.charge

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBindingImpl
import app.dispatch2.CoroutineScope
import helpers.ResultConstants
import result.Failure
import result.Result2
import result.Success

/**
 * Maps a successful biometric authentication to a success result and an authentication failure to an error result.
 */
internal suspend fun CoroutineScope.flatMapBiometricAuthenticationResultSuccess(
    input: Result2<BiometricAuthenticationResult, BiometricAuthenticationResult.Failure>,
): Result2<Unit, BiometricAuthenticationResult.Failure> {
    // The receiver is bound to this coroutine's context and typed to the failure, so each bind()
    // can unwrap results with that error type.
    val receiver = SuspendableResultBindingImpl<BiometricAuthenticationResult.Failure>(coroutineContext)
    return with(receiver) {
        val value = when (val result = input.bind()) {
            is BiometricAuthenticationResult.Failure -> Failure(result).bind()
            BiometricAuthenticationResult.Success -> ResultConstants.unitSuccess.bind()
        }
        // Reached only when the input held BiometricAuthenticationResult.Success.
        Success(value)
    }
}
