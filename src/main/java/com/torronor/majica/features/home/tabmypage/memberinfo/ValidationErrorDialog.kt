/*
 * Fills an error alert builder for a validation failure with an error icon, the event's app error
 * message and a close button whose handler does nothing. Cancel is switched off, so that button is
 * the only way to dismiss the dialog.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AppErrorResult
import app.memberinfo.MemberInfoValidationEvent
import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import util.errorMessageFor

class ValidationErrorDialog(
    private val event: MemberInfoValidationEvent,
    private val fragment: MemberInfoFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()
        // Expects the event to be an AppErrorResult; any other MemberInfoValidationEvent makes
        // this cast throw.
        val errorMsg = (event as AppErrorResult).appError.errorMessageFor(fragment.requireContext())
        builder.copyFrom(errorMsg)
        builder.setButton(fragment.getString(R.string.member_close), BindViewModelNoOp)
        builder.cancelable = false
    }
}
