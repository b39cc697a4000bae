/*
 * Fills an error alert dialog with the invitation-code message. The positive button's listener
 * does nothing, the negative button opens the About screen through the activity's navigator, and
 * the dialog is non-cancelable.
 */
package com.torronor.majica.main

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

internal class InvitationCodeDialog(
    private val activity: BaseMainActivity
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.messageText =
            activity.getString(R.string.invitation_code_dialog_message)
        builder.setPositiveButton(
            text = activity.getString(R.string.invitation_code_dialog_button),
            listener = InvitationPositiveNoOp
        )
        builder.setNegativeButton(
            text = activity.getString(R.string.invitation_code_dialog_link),
            listener = OpenAboutAction(activity)
        )
        builder.cancelable = false
    }
}
