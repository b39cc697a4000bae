/*
 * Wraps a downstream collector so that, out of a stream of untyped intents, only
 * UnHoldCouponAction values reach it.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.FlowCollector
import coupon.mvi.CouponIntent.UnHoldCouponAction

// Passes on only the un-hold actions
internal class UnHoldCouponActionCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Other values are dropped quietly, without suspending.
        if (value is UnHoldCouponAction) downstream.emit(value)
    }
}
