/*
 * Wraps an upstream flow so each collection routes values through a new
 * HoldCouponMapNotNullCollector bound to the given view model.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponMapNotNullFlow(
    private val upstream: Flow<Any>,
    private val viewModel: CouponDetailViewModel,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(HoldCouponMapNotNullCollector(collector, viewModel))
    }
}
