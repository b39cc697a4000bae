/*
 * Wraps a source flow so that collecting it yields only its GetCouponDetail actions, filtered
 * through SetUpGetCouponDetailActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetUpGetCouponDetailActionFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SetUpGetCouponDetailActionCollector(collector))
    }
}
