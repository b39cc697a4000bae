/*
 * Fills an error alert builder for a coupon list failure with an error icon, a message mapped from
 * the event's error, a close button bound to a no-op action, and cancelable turned off.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.R
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import app.auth.signinemail.ModelMapper
import app.scroll.CouponListEvent

internal class ErrorAlertConfigurator(
    private val event: CouponListEvent,
    private val fragment: CouponListFragment,
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()

        // The event must be a FailureEvent, or the cast throws ClassCastException when the builder
        // is invoked.
        val errorEvent = event as CouponListEvent.FailureEvent
        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        val readableError =
            ModelMapper.toErrorUi(
                errorEvent.error,
                fragment.requireContext(),
            )

        builder.messageText = readableError.message
        builder.readableError = readableError

        builder.setPositiveButton(
            fragment.getString(R.string.close),
            NoOpAction,
        )
        builder.cancelable = false
    }
}
