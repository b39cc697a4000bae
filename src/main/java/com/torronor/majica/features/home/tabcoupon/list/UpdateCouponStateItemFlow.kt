/*
 * Flow wrapper that applies UpdateCouponStateItemCollector's filtering each time it is collected,
 * so downstream sees only item-update actions.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCouponStateItemFlow(
    val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UpdateCouponStateItemCollector(collector))
    }
}
