/*
 * Sets up the error dialog for a failed coupon detail event, with an error icon, the error's
 * localized message, a close button, and no way to cancel it.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import app.coupon.nav.CouponDetailEvent
import util.errorMessageFor

internal class ErrorDialogBuilderCallback(
    private val event: CouponDetailEvent,
    private val fragment: CouponDetailFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()
        // The event must be a CouponDetailEvent.Failure. Any other subtype makes this cast throw
        // ClassCastException.
        builder.copyFrom((event as CouponDetailEvent.Failure).error.errorMessageFor(fragment.requireContext()))
        val closeText = fragment.getString(R.string.close)
        builder.setButton(closeText, ErrorDialogCloseListener)
        builder.cancelable = false
    }
}
