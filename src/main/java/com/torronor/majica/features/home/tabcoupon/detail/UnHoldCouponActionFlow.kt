/*
 * Wraps an upstream flow so each collection filters values through a new
 * UnHoldCouponActionCollector before they reach the downstream collector.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnHoldCouponActionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UnHoldCouponActionCollector(collector))
    }
}
