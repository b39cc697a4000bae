/*
 * Converts each hold action into parameters for a coupon detail update, paired with the list
 * position taken from the action.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponMappedCollector(
    private val downstream: FlowCollector<Pair<CouponDetailUpdateParams, Int>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This is an unchecked cast, so any value that is not a Hold throws; the upstream must
        // already be filtered, as HoldCouponActionFlow does.
        val action = value as CouponAction.Hold
        val params = CouponDetailUpdateParams(
            serialStoreId = action.serialStoreId,
            couponId = action.couponId,
            digitalCoupon = 1,
            pickCoupon = null,
            isProcess = false
        )
        downstream.emit(params to action.position)
    }
}
