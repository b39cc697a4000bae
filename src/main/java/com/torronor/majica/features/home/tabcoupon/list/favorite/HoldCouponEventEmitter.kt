/*
 * Turns a finished hold-coupon update result into two events on the view model's actionChannel, in
 * this order: the holding event with the status, then a coupon count update.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import ui.Result2
import app.util2.formatDateTime

internal class HoldCouponEventEmitter(private val viewModel: FavoriteListViewModel) {

    suspend operator fun invoke(state: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        // Empty and Error results send nothing, because only Content carries a status to report.
        if (state !is Result2.Content) return
        val updateStatus = state.content.first
        viewModel.actionChannel.send(CouponDetailEvent.HoldingEvent(updateStatus))
        val referenceTime = formatDateTime(updateStatus.coupon?.referenceDateTime)
        updateStatus.reserved?.count
        val remnantSoon = updateStatus.reserved?.remnantSoon
        val countSoonStock = updateStatus.reserved?.countSoon
        // Both reserved values are null when the status has no reserved part.
        viewModel.actionChannel.send(
            CouponDetailEvent.UpdateCouponCountEvent(referenceTime, remnantSoon, countSoonStock)
        )
    }
}
