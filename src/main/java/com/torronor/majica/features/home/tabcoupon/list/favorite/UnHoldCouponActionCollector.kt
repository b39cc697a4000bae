/*
 * Filters a stream of untyped values, passing on only CouponAction.UnHold instances unchanged and
 * dropping every other value without error.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponActionCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only un-hold actions are passed on
        if (value is CouponAction.UnHold) {
            downstream.emit(value)
        }
    }
}
