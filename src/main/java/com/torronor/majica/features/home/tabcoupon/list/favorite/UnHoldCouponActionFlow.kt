/*
 * Wraps an upstream flow so that each collection runs through UnHoldCouponActionCollector,
 * yielding only un-hold actions; filtering happens anew for every collector.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UnHoldCouponActionCollector(collector))
    }
}
