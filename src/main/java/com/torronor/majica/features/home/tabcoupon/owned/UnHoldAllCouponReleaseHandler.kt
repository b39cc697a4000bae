/*
 * Turns a successful un-hold-all result into an event on the view model's action channel that
 * carries the updated reserved status.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import coupon.mvi.CouponEvent
import ui.Result2

internal class UnHoldAllCouponReleaseHandler(
    private val viewModel: CouponOwnedViewModel
) {

    suspend operator fun invoke(result: Result2<Pair<CouponDetailUpdateStatus, Int?>>) {
        // Any result other than Content is dropped without sending an event.
        if (result is Result2.Content) {
            val updateStatus = result.content.first.reserved

            viewModel.actionChannel.send(CouponEvent.UpdateReservedCouponEvent(updateStatus))
        }
    }
}
