/*
 * Collector that passes only CouponAction.Hold values on to its downstream collector and silently
 * drops every other value.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponActionCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val action = value as? CouponAction.Hold ?: return
        downstream.emit(action)
    }
}
