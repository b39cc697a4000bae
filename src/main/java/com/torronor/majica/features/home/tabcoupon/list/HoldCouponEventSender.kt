package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListEvent
import app.util2.formatDateTime
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import ui.Result2

class HoldCouponEventSender(private val viewModel: CouponListViewModel) {
    suspend operator fun invoke(
        result: Result2<Pair<CouponDetailUpdateStatus, Int>>
    ) {
        // Empty and Error send no events; the reducer handles those states.
        if (result !is Result2.Content) return
        val status = result.content.first
        // The holding event is queued before the count update, so receivers see them in that
        // order.
        viewModel.actionChannel.send(CouponListEvent.HoldingEvent(status))
        // The reserved count is read but not sent with the event.
        status.reserved?.count
        // The coupon count is always null here; the other counts are null when reserved is null.
        viewModel.actionChannel.send(CouponListEvent.UpdateCouponCountEvent(null, formatDateTime(status.coupon?.referenceDateTime), status.reserved?.remnantSoon, status.reserved?.countSoon))
    }
}
