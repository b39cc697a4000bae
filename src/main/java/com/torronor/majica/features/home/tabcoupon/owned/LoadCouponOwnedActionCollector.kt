/*
 * Filters coupon intents so that only load-owned-coupon actions reach the wrapped collector, and
 * every other intent is ignored.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.FlowCollector

class LoadCouponOwnedActionCollector(
    private val downstream: FlowCollector<CouponIntent.LoadCouponOwnedAction>
) : FlowCollector<CouponIntent> {
    override suspend fun emit(value: CouponIntent) {
        // The type check also smart-casts the value to the narrower action type.
        if (value is CouponIntent.LoadCouponOwnedAction) {
            downstream.emit(value)
        }
    }
}
