/*
 * Fills an ErrorAlertDialogFragment builder with a plain message and a close button bound to the
 * no-op CloseButtonClick, then sets cancelable to false.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment

internal class ErrorMessageDialog(
    private val message: String,
    private val fragment: PersonalInfoInputFragment
): (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setMessage(message)
        builder.setPositiveButton(fragment.getString(R.string.auth_close), CloseButtonClick)
        builder.cancelable = false
    }
}
