/*
 * Maps each detail-request action to the parameters the detail lookup needs, copying the serial
 * store id and coupon id from the action's coupons value.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import app.usecase.CouponDetailUseCase.CouponDetailParams
import kotlinx.coroutines.flow.FlowCollector

class GetCouponDetailParamsCollector(
    private val downstream: FlowCollector<CouponDetailParams>
) : FlowCollector<CouponIntent.GetCouponDetailAction> {
    /**
     * Each action yields exactly one params object with no deduplication, so repeated identical
     * actions produce repeated params.
     */
    override suspend fun emit(value: CouponIntent.GetCouponDetailAction) {
        downstream.emit(
            CouponDetailParams(
                serialStoreId = value.coupons.serialStoreId,
                couponId = value.coupons.couponId
            )
        )
    }
}
