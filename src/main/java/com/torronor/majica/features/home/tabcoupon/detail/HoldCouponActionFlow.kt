/*
 * Wraps an upstream flow so that every collection passes the downstream collector through a new
 * HoldCouponActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponActionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HoldCouponActionCollector(collector))
    }
}
