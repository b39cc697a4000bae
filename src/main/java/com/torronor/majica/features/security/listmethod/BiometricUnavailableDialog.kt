/*
 * Configures the error dialog shown when biometric hardware is missing or unavailable. It sets a
 * fixed message and a Close button whose action does nothing, and turns cancelable off.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment

internal class BiometricUnavailableDialog(private val fragment: SecurityFragment) : (
    ErrorAlertDialogFragment.Builder
) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        val message = fragment.getString(
            R.string.error_biometric_unavailable_biometric_error_message,
        )
        builder.message = message
        val label = fragment.getString(R.string.close)
        builder.setButton(label, NoopErrorAction)
        builder.cancelable = false
    }
}
