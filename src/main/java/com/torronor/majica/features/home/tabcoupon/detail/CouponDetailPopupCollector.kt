/*
 * Handles a coupon expiry signal. It asks the view model to handle resume, sends a tracking event
 * stamped with the current local time, and then shows an expired-coupon dialog whose positive
 * button pops the fragment back stack.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.action.Action
import app.action.Event2
import app.auth.signinemail.ModelMapper
import app.security.phone.AppHelpers
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

@Suppress("DEPRECATION")
internal class CouponDetailPopupCollector(private val fragment: CouponDetailFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException, so this flow may carry only expiry popup
        // events.
        value as Event2.ShowPopupCouponExpire
        fragment.mainViewModel.dispatch(
            Action.HandleResume.INSTANCE
        )
        // The timestamp is taken when the event is handled, not when it was emitted.
        val nowDate = LocalDateTime.now()

        fragment.mainViewModel.sendEvent(
            Event2.TrackingCouponPopupExpire(
                nowDate
            )
        )

        with(ModelMapper) { fragment.showPopupWithoutCallback(
            AppHelpers.newCouponExpiredDialog {
                // Confirming pops the back stack, which leaves the detail screen.
                positiveButtonClickListener = {
                    fragment.requireFragmentManager().popBackStack()
                }
            }) }
    }
}
