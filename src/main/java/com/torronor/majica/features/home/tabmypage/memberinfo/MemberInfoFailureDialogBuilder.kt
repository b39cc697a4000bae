package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import util.errorMessageFor
import app.memberinfo.MemberInfoFailure
import app.memberinfo.MemberInfoValidationEvent

internal class MemberInfoFailureDialogBuilder(
    private val validationEvent: MemberInfoValidationEvent,
    private val fragment: MemberInfoFragment,
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    /**
     * Shows the error icon; the cast below throws ClassCastException when the event is not a
     * MemberInfoFailure.
     */
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        with(builder) {
            setErrorIcon()

            // Only failures are shown with this dialog
            validationEvent as MemberInfoFailure
            // A failure carries no error of its own, so the generic message is shown.
            copyFrom(null.errorMessageFor(fragment.requireContext()))
        }
    }

}
