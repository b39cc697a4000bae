/*
 * Reacts to the device biometric check: missing or unavailable hardware shows a non-cancelable
 * notice, and any other error is only logged. In every case the view model then receives whether
 * biometrics are usable.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.mypage2.MyPageAction
import timber.log.Timber

suspend fun TabMyPageFragment.handleBiometricAvailability(
    biometricAvailabilityResult: Result<Unit, BiometricPromptError>
) {
    when (biometricAvailabilityResult) {
        is Err -> {
            when (biometricAvailabilityResult.error) {
                BiometricPromptError.HardwareUnavailable, BiometricPromptError.NoHardware -> {
                    showErrorAlertDialog {
                        messageText = getString(R.string.error_biometric_unavailable_biometric_error_message)
                        setPositiveButton(getString(R.string.close)) { }
                        // Cancelable is false, so the user must press close to leave the dialog.
                        cancelable = false
                    }
                }

                else -> {
                    // Other prompt errors get no dialog, only a log entry.
                    Timber.tag(logTag)
                    Timber.e(
                        biometricAvailabilityResult.error, "show unavailable biometric screen: checkBiometricAvailable"
                    )
                }

            }
        }

        is Ok -> {}
    }
    // Runs after every branch, so any Err, whether shown or only logged, dispatches false, and
    // only Ok dispatches true.
    tabMyPageViewModel.dispatch(
        MyPageAction.BiometricStatus(
            biometricAvailabilityResult is Ok
        )
    )
}
