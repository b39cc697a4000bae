/*
 * Handles the result of the biometric availability check. Hardware errors show the non-cancelable
 * unavailable dialog, and other errors are only logged. Every path that gets past the cast then
 * sends the view model a BiometricStatus that says whether the check succeeded.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.core2.dialog.showErrorAlertDialog
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import features.security.SecurityState
import timber.log.Timber

internal class BiometricResultHandler(private val fragment: SecurityFragment) {
    suspend operator fun invoke(result: Result<*, *>) {
        val dispatchStatus = fragment.viewModel
        when {
            result is Err<*> -> {
                // If an Err carries an error that is not a BiometricPromptError, this cast throws,
                // and no BiometricStatus is dispatched.
                val error = result.error as BiometricPromptError
                when (error) {
                    BiometricPromptError.HardwareUnavailable,
                    BiometricPromptError.NoHardware,
                    -> fragment.showErrorAlertDialog(BiometricUnavailableDialog(fragment))
                    else -> {
                        val tag = fragment.logTag
                        Timber.tag(tag).e(error, "show unavailable biometric screen: checkBiometricAvailable")
                    }
                }
            }
        }
        // Any Ok counts as available, whatever value it holds.
        val available = result is Ok<*>
        dispatchStatus.dispatch(SecurityState.BiometricStatus(available))
    }
}
