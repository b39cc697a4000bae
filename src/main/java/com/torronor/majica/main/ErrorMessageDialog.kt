/*
 * Fills an error alert dialog from a message that must be a Popup, or the cast throws. A null text
 * becomes empty, the close button's listener does nothing, and the dialog is non-cancelable.
 */
package com.torronor.majica.main

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.message2.Message
import app.message2.Popup

internal class ErrorMessageDialog(
    private val message: Message,
    private val activity: BaseMainActivity
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        val popup = message as Popup
        builder.messageText =
            popup.message ?: ""
        builder.setPositiveButton(
            text = activity.getString(R.string.close),
            listener = CloseButtonNoOp
        )
        builder.cancelable = false
    }
}
