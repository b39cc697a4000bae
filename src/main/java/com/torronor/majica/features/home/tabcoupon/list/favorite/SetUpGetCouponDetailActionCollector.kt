/*
 * Forwards only CouponAction.GetCouponDetail values to the wrapped collector and drops everything
 * else, null included.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.FlowCollector

class SetUpGetCouponDetailActionCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CouponAction.GetCouponDetail) collector.emit(value)
    }
}
