package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

/**
 * Fills the error alert shown for an e-gift event, falling back to a generic message.
 *
 * @param error The e-gift event carrying the optional message.
 * @param activity The main activity.
 */
internal class ShowValidateEGiftErrorDialog(
    private val error: Event2.ValidateEGiftFailed,
    private val activity: BaseMainActivity,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) =
        with(builder) {
            // Only a null message falls back to the generic unknown-error text; any non-null
            // content is shown as given.
            messageText = error.content ?: activity.getString(R.string.error_unknown)
            setPositiveButton(activity.getString(R.string.close), CloseButtonNoOp)
            // Cancelable, so this alert can be dismissed without pressing the close button.
            cancelable = true
        }
}
