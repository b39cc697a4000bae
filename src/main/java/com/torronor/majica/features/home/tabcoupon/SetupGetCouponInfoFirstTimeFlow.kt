/*
 * Passes only LoadTabCouponInfoByStoreAction values from upstream on to the collector and drops
 * everything else, without changing or reordering what passes.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupGetCouponInfoFirstTimeFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(Emitter(collector))
    }

    /**
     * Runs inside upstream's collect, so each kept value is emitted in the collecting coroutine.
     */
    class Emitter(
        val collector: FlowCollector<Any?>
    ): FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is TabCouponAction.LoadTabCouponInfoByStoreAction) {
                collector.emit(value)
            }
        }
    }
}
