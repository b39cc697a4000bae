package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.scroll.CouponListEvent
import state.Result

internal suspend fun CouponListViewModel.handleCouponDetailResult(result: Result<CouponDetail>) {
    when (result) {
        is Result.Content -> actionChannel.send(CouponListEvent.UpdateItemCouponEvent(result.content))
        is Result.Error -> actionChannel.send(CouponListEvent.FailureEvent(result.error))
        // Empty sends no event, so the placeholder emitted before the request never reaches the
        // channel.
        Result.Empty -> {}
    }
}
