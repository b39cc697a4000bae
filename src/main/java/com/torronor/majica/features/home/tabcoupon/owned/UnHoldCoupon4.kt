package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.mvi.CouponEvent
import ui.Result

internal suspend fun CouponOwnedViewModel.unHoldCoupon4(w: Result<Triple<CouponDetail, String, Int>>) {
    // Only content forwards its reserved value; errors and empty results leave state untouched.
    when (w) {
        is Result.Content -> actionChannel.send(CouponEvent.UpdateReservedCouponEvent(w.content.first.reserved))
        is Result.Error -> Unit
        is Result.Empty -> Unit
    }
}
