/*
 * A FlowCollector wrapper that forwards only UpdateItemCoupon values to the wrapped collector and
 * drops every other value without error.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [TabCouponAction.UpdateItemCoupon] values. */
class UpdateItemActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TabCouponAction.UpdateItemCoupon) {
            collector.emit(value)
        }
    }
}
