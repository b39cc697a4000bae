/*
 * Filters upstream values, forwarding only UpdateCouponItemAction instances to the wrapped
 * collector and dropping everything else, null included.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector
import app.scroll.CouponListAction

class UpdateCouponStateItemCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if(value is CouponListAction.UpdateCouponItemAction) {
            collector.emit(value)
        }
    }
}
