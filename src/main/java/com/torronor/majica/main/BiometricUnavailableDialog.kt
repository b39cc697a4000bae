package com.torronor.majica.main

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

/**
 * Fills the error alert shown when biometrics are unavailable on the device.
 *
 * @param activity The main activity.
 */
internal class BiometricUnavailableDialog(
    private val activity: BaseMainActivity,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) =
        with(builder) {
            // The same fixed message is shown for either hardware error.
            messageText = activity.getString(R.string.error_biometric_unavailable_biometric_error_message)
            setPositiveButton(activity.getString(R.string.close), DismissDialogAction)
            // Not cancelable, so the user has to press the close button to leave this alert.
            cancelable = false
        }
}
