/*
 * Passes on only touch actions and drops every other value meant for the wrapped collector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal class OnTouchFilterEmitter<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null fails this type check, so it is dropped too.
        if (value is CouponListAction.OnTouchAction) {
            collector.emit(value)
        }
    }
}
