/*
 * Forwards only LoadCouponAction values to the wrapped collector; all other values are dropped.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal class LoadCouponsActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CouponListAction.LoadCouponAction) {
            downstream.emit(value)
        }
    }
}
