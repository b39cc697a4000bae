/*
 * Acts as the collector UpdateCouponStateItemFlow attaches to its untyped upstream; null and any
 * non-matching values are dropped without error.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.FlowCollector
import coupon.mvi.CouponIntent

class UpdateCouponStateItemCollector(private val downstream: FlowCollector<CouponIntent.UpdateCouponItemAction>) : FlowCollector<Any?> {

    // Passes on only the coupon update actions.
    override suspend fun emit(value: Any?) {
        if (value is CouponIntent.UpdateCouponItemAction) downstream.emit(value)
    }
}
