/*
 * Filters coupon intents so that only detail-request actions reach the wrapped collector.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.FlowCollector

class GetCouponDetailActionCollector(
    private val downstream: FlowCollector<CouponIntent.GetCouponDetailAction>
) : FlowCollector<CouponIntent> {
    override suspend fun emit(value: CouponIntent) {
        // Any other intent kind is dropped without error, and the type check smart-casts the value
        // for forwarding.
        if (value is CouponIntent.GetCouponDetailAction) {
            downstream.emit(value)
        }
    }
}
