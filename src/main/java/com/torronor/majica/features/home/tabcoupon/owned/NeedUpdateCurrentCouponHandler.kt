/*
 * Turns a detail lookup result into a one-off event on the view model's action channel: an item
 * update on success, or a failure event on error.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.mvi.CouponEvent
import ui.Result2

internal class NeedUpdateCurrentCouponHandler(
    private val viewModel: CouponOwnedViewModel
) {

    suspend operator fun invoke(result: Result2<CouponDetail>) {
        when (result) {
            // The loading marker sends nothing and leaves any loading state untouched.
            Result2.Empty -> {}

            is Result2.Content -> {
                // send suspends while the channel cannot accept the event, so the caller waits
                // until the event is handed over.
                viewModel.actionChannel.send(
                    CouponEvent.UpdateItemCouponEvent(
                        result.content
                    )
                )
            }

            is Result2.Error -> {
                viewModel.actionChannel.send(CouponEvent.FailureEvent(result.error))
            }
        }
    }

}
