/*
 * Handles each coupon-expiry popup event for the tab payment screen. It dispatches a resume
 * action, sends a tracking event stamped with the current local time, and then shows the
 * expired-coupon dialog through the fragment's popup display.
 */
package com.torronor.majica.features.home.tabpayment

import app.action.Action
import app.action.Event2
import app.security.phone.AppHelpers
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.ModelMapper

internal class CouponExpireCollector(
    private val fragment: TabPaymentFragment,
) : FlowCollector<Event2.ShowPopupCouponExpire> {
    override suspend fun emit(value: Event2.ShowPopupCouponExpire) {
        fragment.mainViewModel.dispatch(Action.HandleResume.INSTANCE)
        fragment.mainViewModel.sendEvent(
            Event2.TrackingCouponPopupExpire(
                LocalDateTime.now(),
            ),
        )
        AppHelpers
            .newCouponExpiredDialog {
                // The positive button sends the original event back to the main view model.
                positiveButtonClickListener = { fragment.mainViewModel.sendEvent(value) }
            }.also { couponExpiredDialogFragment ->
                with(ModelMapper) { fragment.showPopup(
                    couponExpiredDialogFragment,
                ) {
                    // Trailing lambda passed to showPopup; it restores the tab payment UI.
                    fragment.showTabPaymentUi()
                } }
            }
    }
}
