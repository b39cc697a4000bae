/*
 * Fills an error alert builder from a failed coupon detail state, with an error icon, a message
 * built from the failure's error, a close button and cancel disabled.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import coupon.detail.CouponDetailProcessState
import util.errorMessageFor

class CouponDetailErrorDialogConfigurer(
    private val state: CouponDetailProcessState,
    private val fragment: CouponDetailProcessFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()

        // Throws ClassCastException unless the given state is a Failure, so use this only for
        // failures.
        val failure = (state as CouponDetailProcessState.Failure)
        builder.copyFrom(failure.error.errorMessageFor(fragment.requireContext()))


        val closeButtonText = fragment.getString(R.string.close)
        builder.setButton(closeButtonText) { }



        builder.cancelable = false
    }
}
