/*
 * Forwards only UpdateLocalDataAction values to the wrapped collector and drops every other value
 * without emitting.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal class InsertLocalDbCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CouponListAction.UpdateLocalDataAction) {
            downstream.emit(value)
        }
    }
}
