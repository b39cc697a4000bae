/*
 * Forwards only CouponAction.NeedUpdateCurrentCoupon values to the wrapped collector and silently
 * drops every other value, including null.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponActionCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CouponAction.NeedUpdateCurrentCoupon) collector.emit(value)
    }
}
