package com.torronor.majica.features.home.tabcoupon.detailprocess

import app.security.phone.AppHelpers
import kotlinx.coroutines.flow.FlowCollector
import app.action.Action
import mainui.MainEvent
import viewext.showPopup
import java.time.LocalDateTime

/**
 * Handles each expired-coupon event in order: resume handling, a timestamped tracking event, then
 * the popup.
 */
internal class CollectPopupEmitter(
    private val fragment: CouponDetailProcessFragment,
) : FlowCollector<MainEvent.ShowPopupCouponExpire> {
    override suspend fun emit(value: MainEvent.ShowPopupCouponExpire) {
        fragment.mainViewModel.dispatch(Action.HandleResume.INSTANCE)
        // The fragment's tracking collector consumes this timestamp.
        fragment.mainViewModel.set(MainEvent.TrackingCouponPopupExpire(LocalDateTime.now()))
        fragment.showPopup(
            AppHelpers.newCouponExpiredDialog {
            },
        )
    }
}
