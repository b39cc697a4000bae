/*
 * Maps each coupon-detail action to lookup params built from its coupons' serialStoreId and
 * couponId.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.usecase.CouponDetailUseCase

internal fun Flow<CouponListAction>.toCouponDetailParams(): Flow<CouponDetailUseCase.CouponDetailParams> {
    return map {
        // This cast fails on any other action type, so apply filterGetCouponDetailAction upstream
        // first.
        val coupons = (it as CouponListAction.GetCouponDetailAction).coupons
        CouponDetailUseCase.CouponDetailParams(coupons.serialStoreId, coupons.couponId)
    }
}
