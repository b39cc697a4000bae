/*
 * Forwards the reserved value of a successful coupon-detail result as an update-reserved event on
 * the action channel; error and empty results send nothing.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.mvi.CouponEvent
import ui.Result2

internal suspend fun CouponOwnedViewModel.sendReservedCouponUpdate(w: Result2<Triple<CouponDetail, Int, Int>>) {
    when (w) {
        is Result2.Content -> actionChannel.send(CouponEvent.UpdateReservedCouponEvent(w.content.first.reserved))
        is Result2.Error -> Unit
        is Result2.Empty -> Unit
    }
}
