/*
 * Extension functions on `TalbeLiaFragment` that run biometric checks and prompts against the host
 * activity and turn their results into `TalbeLiaAction` dispatches on the view model. The result
 * of `checkBiometricAvailability` is passed to `handleBiometricCheck`, which reports a
 * `BiometricStatus`. The result of `authenticateBiometricPrompt` is passed to
 * `handleBiometricPromptResult`, which dispatches either a dismiss or a retry.
 */
package com.torronor.majica.features.home.talbelia

import timber.log.Timber
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.authenticateBiometric
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import talbelia.TalbeLiaAction

/**
 * Must be called while the fragment is attached to an activity, since `requireActivity` throws
 * otherwise.
 */
internal suspend fun TalbeLiaFragment.checkBiometricAvailability(): Result<Unit, BiometricPromptError> {
    return checkBiometricAvailable(requireActivity())
}

internal suspend fun TalbeLiaFragment.handleBiometricCheck(result: Result<Unit, BiometricPromptError>) {
    val isBiometricAvailable = when (result) {
        is Ok -> true
        is Err -> {
            when (result.error) {
                // Only missing or unavailable hardware shows a non-cancelable dialog. Any other
                // error is just logged, yet both cases report biometrics as unavailable.
                BiometricPromptError.HardwareUnavailable, BiometricPromptError.NoHardware -> {
                    showErrorAlertDialog {
                        messageText = getString(R.string.error_biometric_unavailable_biometric_error_message)
                        setPositiveButton(getString(R.string.close)) {}
                        cancelable = false
                    }
                }

                else -> {
                    // `Timber.tag` applies only to the next log call, so it must stay directly
                    // before `Timber.e`.
                    Timber.tag(logTag)
                    Timber.e(result.error, "show unavailable biometric screen: checkBiometricAvailable")
                }
            }
            false
        }
    }
    talbeLiaViewModel.dispatch(TalbeLiaAction.BiometricStatus(isBiometricAvailable))
}

internal suspend fun TalbeLiaFragment.authenticateBiometricPrompt(): Result<BiometricAuthenticationResult, Throwable> {
    return authenticateBiometric(requireActivity())
}

internal suspend fun TalbeLiaFragment.handleBiometricPromptResult(
    input: Result<BiometricAuthenticationResult, Throwable>
) {
    // A failed authentication becomes an Err, a successful one Ok(Unit).
    val result = binding<Unit, Throwable> {
        // If the prompt call itself failed, `bind` ends the binding early with that original
        // `Throwable`.
        when (val authenticationResult = input.bind()) {
            is BiometricAuthenticationResult.Failure -> Err(authenticationResult).bind()
            BiometricAuthenticationResult.Success -> Ok(Unit).bind()
        }
    }
    when (result) {
        is Ok -> {
            talbeLiaViewModel.dispatch(TalbeLiaAction.SimpleAction.DismissAction.INSTANCE)
        }
        is Err -> {
            Timber.tag(logTag)
            Timber.e(result.error, "BiometricPromptError: showBiometricPromptAndRetry")
            // Any error, from the prompt call or from a `Failure` result, leads to a retry rather
            // than a dismiss.
            talbeLiaViewModel.dispatch(TalbeLiaAction.SimpleAction.RetryAction.INSTANCE)
        }
    }
}
