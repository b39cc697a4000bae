/*
 * Forwards only unhold actions downstream and silently discards any other value, null included.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldEmitter<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CouponListAction.UnHoldAction) {
            collector.emit(value)
        }
    }
}
