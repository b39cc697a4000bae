/*
 * Configures an error dialog that shows a given message with an error icon and a single close
 * button.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment

internal class ValidationErrorDialogBuilder(
    private val message: String,
    private val fragment: MemberInfoFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        with(builder) {
            setErrorIcon()

            // Qualified so the constructor's message is used even inside the builder's scope.
            setMessage(this@ValidationErrorDialogBuilder.message)

            // Close button
            // no action is required
            // on button click
            val close = fragment.getString(
                R.string.member_close
            )

            // CloseButtonAction does nothing, so the click adds no behaviour of its own.
            setButton(
                buttonText = close,
                listener = CloseButtonAction,
            )

            cancelable = false
        }

    }

}
