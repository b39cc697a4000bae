/*
 * Fills in the builder for the dialog asking the user to confirm unlinking an SNS account. The
 * message depends on snsType, the positive button gets an UnlinkSnsClickListener with that same
 * snsType, the negative button gets DismissPopupListener, and the dialog is tagged with an
 * analytics screen id.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId

internal class UnlinkConfirmPopupCallback(
    private val fragment: LinkInformationFragment,
    private val snsType: Int,
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {

    override operator fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.run {
            // SNS type 0 is Twitter, any other is Instagram
            messageText = fragment.getString(
                if (snsType == 0) R.string.confirm_unlink_twitter
                else R.string.confirm_unlink_instagram
            )
            // Passing the same snsType used for the message keeps the unlinked account in step
            // with the one the user was asked about.
            setPositiveButton(
                fragment.getString(R.string.popup_confirm_unlink_sns_positive),
                UnlinkSnsClickListener(snsType, fragment)
            )
            setNegativeButton(
                fragment.getString(R.string.popup_confirm_unlink_sns_negative),
                DismissPopupListener
            )
            cancelable = false
            setErrorIcon()
            screenEvent = FirebaseAnalyticsScreenId.SNSLINK_REMOVE_POPUP
        }
    }
}
