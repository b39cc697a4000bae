/*
 * Forwards only scroll UI change actions to the wrapped collector and drops all other values, null
 * included.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollFilterEmitter<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CouponListAction.HomeScrollUiChangeAction) {
            collector.emit(value)
        }
    }
}
