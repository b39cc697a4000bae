/*
 * Exposes a source flow of intents as a flow that yields only UnHoldCouponAction values.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponActionFlow(
    private val source: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each call to collect starts a fresh collection of source.
        source.collect(UnHoldCouponActionCollector(collector))
    }
}
