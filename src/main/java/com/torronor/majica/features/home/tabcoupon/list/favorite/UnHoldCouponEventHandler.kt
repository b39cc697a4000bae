/*
 * Turns a successful un-hold result into two events on the view model's action channel: first a
 * holding event carrying the update status, then a count update built from its reserved data.
 * Error and Empty results send nothing.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import app.util2.AppUtils
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import ui.Result2

internal class UnHoldCouponEventHandler(
    private val viewModel: FavoriteListViewModel,
) {
    suspend operator fun invoke(state: Result2<Pair<CouponDetailUpdateStatus, Int>>) {
        when (state) {
            is Result2.Content -> {
                val uc = state.content.first

                // Sent before the count update, so receivers get the holding event first.
                viewModel.actionChannel.send(
                    CouponDetailEvent.HoldingEvent(
                        uc
                    )
                )
                // The coupon or its reference time may be null here; formatDateTime receives it as
                // it is.
                val referenceDateTime = AppUtils.formatDateTime(uc.coupon?.referenceDateTime)
                // The count is read but not passed on
                uc.reserved?.count
                viewModel.actionChannel.send(
                    CouponDetailEvent.UpdateCouponCountEvent(
                        referenceDateTime,
                        uc.reserved?.remnantSoon,
                        uc.reserved?.countSoon
                    )
                )
            }

            else -> Unit
        }
    }
}
