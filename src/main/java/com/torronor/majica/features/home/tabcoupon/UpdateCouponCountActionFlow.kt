package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value is passed through UpdateCouponCountActionEmitter before reaching the
 * collector.
 */
class UpdateCouponCountActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UpdateCouponCountActionEmitter(collector))
    }
}
