/*
 * Narrows an untyped action stream with filterIsInstance but keeps the element type Any?, matching
 * the Flow<Any?> upstream that UpdateCouponCountMapFlow casts to UpdateCouponCount.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Only the UpdateCouponCount actions of upstream reach the collector.
 */
class UpdateCouponCountActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.filterIsInstance<TabCouponAction.UpdateCouponCount>().collect(collector)
    }
}
