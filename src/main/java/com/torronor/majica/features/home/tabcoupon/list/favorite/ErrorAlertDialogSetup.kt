/*
 * Configures an error alert dialog builder for a failed coupon detail event. It sets an error
 * icon, a message built from the failure's error and the fragment's context, a close button, and
 * makes the dialog non-cancelable.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import app.coupon3.CouponDetailEvent
import util.errorMessageFor

class ErrorAlertDialogSetup(
    private val event: CouponDetailEvent,
    private val fragment: FavoriteListFragment
) : Function1<ErrorAlertDialogFragment.Builder, Unit> {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()
        // The event must be a Failure, since any other subtype makes this cast throw.
        builder.copyFrom(
            (event as CouponDetailEvent.Failure).error.errorMessageFor(
                fragment.requireContext()
            )
        )
        builder.setButton(fragment.getString(R.string.close)) {

        }
        builder.cancelable = false
    }
}
