package com.torronor.majica.main

import app.action.Action
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

/**
 * Handles the biometric availability result: shows an alert when the hardware is missing or
 * unavailable and dispatches whether biometrics can be used.
 */
internal class BiometricResultHandler(
    private val activity: BaseMainActivity,
) {
    suspend fun handle(result: Result<*, BiometricPromptError>) {
        with(activity) {
            // Fetched once up front and reused for the dispatch below.
            val mainViewModel = this.mainViewModel
            when (result) {
                is Ok -> Unit
                is Err -> when (result.error) {
                    // Only missing or unavailable hardware shows an alert; other errors stay
                    // silent but still report false below.
                    BiometricPromptError.HardwareUnavailable, BiometricPromptError.NoHardware ->
                        showErrorAlertDialog(javaClass.simpleName, BiometricUnavailableDialog(this))
                    else -> Unit
                }
            }
            // Dispatched for every result, after any alert is requested; true only for Ok.
            mainViewModel.dispatch(Action.BiometricStatus(result is Ok))
        }
    }
}
