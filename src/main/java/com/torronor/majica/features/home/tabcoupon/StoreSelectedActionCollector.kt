/*
 * Used by StoreSelectedActionFlow to wrap its downstream collector; the when has no else branch,
 * so any other value is dropped silently and nothing is emitted for it.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction.LoadTabCouponStoreSelectedAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards only [LoadTabCouponStoreSelectedAction] values to [collector].
 */
internal class StoreSelectedActionCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is LoadTabCouponStoreSelectedAction -> {
                collector.emit(value)
            }
        }
    }
}
