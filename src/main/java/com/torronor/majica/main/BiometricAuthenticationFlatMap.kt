/*
 * Converts a biometric authentication result into a success-or-throwable result, treating a failed
 * authentication as an error alongside prompt errors.
 */
package com.torronor.majica.main

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding

/**
 * Suspend flat-mapper used by [BiometricResultCollector]:
 *
 * ```
 * Ok(BiometricAuthenticationResult.Success) → Ok(Unit)
 * Ok(BiometricAuthenticationResult.Failure) → Err(failure)
 * Err(e) → Err(e)
 * ```
 */
internal suspend inline fun BiometricAuthResult.flatMapBiometricAuthenticationResultSuccess():
    Result<Unit, Throwable> =
    binding {
        // bind() ends the block early with the same Err on a prompt error, so the when only sees
        // authentication outcomes; binding Err(failure) likewise exits with that failure.
        when (val biometricAuthenticationResult = this@flatMapBiometricAuthenticationResultSuccess.bind()) {
            is BiometricAuthenticationResult.Failure ->
                Err(biometricAuthenticationResult).bind()
            BiometricAuthenticationResult.Success -> Ok(Unit).bind()
        }
    }
