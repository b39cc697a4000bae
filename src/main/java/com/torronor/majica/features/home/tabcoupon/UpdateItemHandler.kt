/*
 * Forwards an UpdateItemCoupon's coupon detail to updateCouponChannel as CouponItemUpdated; when
 * couponDetail is null, nothing is sent.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import app.coupon2.TabCouponLoadResult

suspend fun TabCouponViewModel.handleUpdateItem(action: TabCouponAction.UpdateItemCoupon) {
    action.couponDetail?.let {
        updateCouponChannel.send(
            TabCouponLoadResult.CouponItemUpdated(
                it
            )
        )
    }
}
