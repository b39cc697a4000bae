/*
 * Turns each incoming un-hold intent into DeleteCouponParams, pairs it with the intent's position
 * and parent position, and passes that triple downstream.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.FlowCollector
import coupon.mvi.CouponIntent.UnHoldCouponAction
import app.usecase.DeleteCouponUseCase.DeleteCouponParams

internal class UnHoldCouponParamsCollector(
    private val downstream: FlowCollector<Triple<DeleteCouponParams, Int, Int>>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws for any other value, so the source must already be filtered, for example
        // through UnHoldCouponActionFlow.
        val intent = value as UnHoldCouponAction
        val params = DeleteCouponParams(
            reversedId = intent.reversedId,
            serialStoreId = intent.serialStoreId,
            couponId = intent.couponId,
        )
        downstream.emit(Triple(params, intent.position, intent.parentPosition))
    }
}
