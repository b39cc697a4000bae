/*
 * Filters untyped values down to CouponAction.UpdateCouponItem instances and passes them on
 * unchanged; all other values are dropped silently.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateCouponStateItemCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only coupon item updates are passed on
        if (value is CouponAction.UpdateCouponItem) {
            downstream.emit(value)
        }
    }
}
