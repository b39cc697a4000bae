/*
 * Reacts to a completed unhold result by notifying the list screen through the view model's action
 * channel: first a holding event, then a count update that carries the refreshed filter text. Only
 * Content results are handled; Empty and Error results have no effect.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import app.scroll.CouponListEvent
import ui.Result2
import app.util2.formatDateTime

class UnHoldCouponEventCollector(
    private val viewModel: CouponListViewModel
) : suspend (Result2<Pair<CouponDetailUpdateStatus, Int>>) -> Unit {

    override suspend fun invoke(couponStatusPair: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        if (couponStatusPair is Result2.Content) {
            val couponDetailUpdateStatus = couponStatusPair.content.first
            viewModel.actionChannel.send(
                CouponListEvent.HoldingEvent(
                    couponDetailUpdateStatus
                )
            )

            // This is assigned before the next send because the count event reads
            // viewModel.filterText; a missing coupon passes null to formatDateTime.
            viewModel.filterText =
                formatDateTime(couponDetailUpdateStatus.coupon?.referenceDateTime)
            viewModel.actionChannel.send(
                CouponListEvent.UpdateCouponCountEvent(
                    null,
                    viewModel.filterText,
                    couponDetailUpdateStatus.reserved?.remnantSoon,
                    couponDetailUpdateStatus.reserved?.countSoon,
                )
            )
        }

    }
}
