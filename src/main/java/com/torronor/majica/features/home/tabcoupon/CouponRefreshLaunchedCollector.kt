/*
 * Takes the same steps as CouponRefreshCollector: casts each value to
 * Event2.ShowPopupCouponExpire, dispatches Action.HandleResume, sends a time-stamped tracking
 * event, then shows the coupon-expired dialog holding the event.
 */
package com.torronor.majica.features.home.tabcoupon

import java.time.LocalDateTime
import app.action.Action
import app.action.Event2
import app.security.phone.AppHelpers
import app.auth.signinemail.ModelMapper
import kotlinx.coroutines.flow.FlowCollector

class CouponRefreshLaunchedCollector<T>(private val fragment: TabCouponFragment) :
    FlowCollector<T> {
    public override suspend fun emit(value: T) {
        // The cast comes first, so a value of any other type throws ClassCastException before the
        // view model or dialog is touched.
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
