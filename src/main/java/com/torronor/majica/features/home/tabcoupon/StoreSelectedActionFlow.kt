/*
 * Wraps an upstream flow so that collecting it yields only LoadTabCouponStoreSelectedAction
 * values, filtered by StoreSelectedActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreSelectedActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StoreSelectedActionCollector(collector))
    }
}
