/*
 * Handles each emitted value: casts it to Event2.ShowPopupCouponExpire, dispatches
 * Action.HandleResume, sends a tracking event stamped with the current time, then shows the
 * coupon-expired dialog wrapping the event.
 */
package com.torronor.majica.features.home.tabcoupon

import java.time.LocalDateTime
import app.action.Action
import app.action.Event2
import app.security.phone.AppHelpers
import app.auth.signinemail.ModelMapper
import kotlinx.coroutines.flow.FlowCollector

class CouponRefreshCollector<T>(private val fragment: TabCouponFragment) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        // A value of another type throws ClassCastException here, before any step below runs.
        val event = value as Event2.ShowPopupCouponExpire
        fragment.mainViewModel.dispatch(Action.HandleResume.INSTANCE)
        fragment.mainViewModel.sendEvent(
            Event2.TrackingCouponPopupExpire(LocalDateTime.now())
        )
        ModelMapper.showPopup(
            fragment,
            AppHelpers.newCouponExpiredDialog(
                TabCouponFragment.CouponExpiredPopupCallback(
                    event,
                    fragment
                )
            )
        )
    }
}
