package com.torronor.majica.features.charge

import app.charge.AuthResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import logging.Logger
import com.github.michaelbull.result.Err
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

/**
 * Shows the unavailable dialog for missing biometric hardware, logs other failures,
 * and reports whether biometrics are available to the view model.
 */
internal suspend fun ChargeFragment.handleBiometricResult(
    result: Result2<Unit, BiometricPromptError>,
) {
    if (result is Err) {
        // Only missing or unavailable hardware shows the dialog; other failures are logged, not
        // shown to the user.
        when (val error = result.error) {
            BiometricPromptError.HardwareUnavailable,
            BiometricPromptError.NoHardware,
            -> showErrorAlertDialog(ChargeBiometricUnavailableDialog(this))

            else -> {
                Logger.tag(javaClass.simpleName)
                Logger.error(error, "show unavailable biometric screen: checkBiometricAvailable")
            }
        }
    }

    // Runs for every result after any dialog or log, with true only on Success.
    viewModel.dispatch(AuthResult.BiometricStatus(result is Ok))
}
