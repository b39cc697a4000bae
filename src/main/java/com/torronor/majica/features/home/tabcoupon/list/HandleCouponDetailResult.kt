/*
 * Turns a coupon-detail result into an event sent on actionChannel: Content becomes an item
 * update, and Error becomes a failure event.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.scroll.CouponListEvent
import ui.Result2

internal suspend fun CouponListViewModel.handleCouponDetailResult(result: Result2<CouponDetail>) {
    when (result) {
        is Result2.Content -> actionChannel.send(CouponListEvent.UpdateItemCouponEvent(result.content))
        is Result2.Error -> actionChannel.send(CouponListEvent.FailureEvent(result.error))
        // Empty sends nothing, so the value emitted before a fetch triggers no event.
        Result2.Empty -> {}
    }
}
