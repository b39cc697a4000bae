/*
 * Sets up an error alert dialog that shows the biometric-unavailable message, offers a close
 * button that does nothing, and cannot be cancelled.
 */
package com.torronor.majica.features.charge

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

/**
 * Tells the user that biometric authentication is unavailable on this device.
 */
internal class ChargeBiometricUnavailableDialog(
    private val fragment: ChargeFragment,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.messageText = fragment.getString(R.string.error_biometric_unavailable_biometric_error_message)
        // ChargeBiometricCloseAction.invoke returns Unit, so pressing close starts no further
        // work.
        builder.setPositiveButton(fragment.getString(R.string.close), ChargeBiometricCloseAction)
        builder.cancelable = false
    }
}
