/*
 * Passes every HoldCoupon action from the source through a HoldCouponMapNotNullCollector. Nothing
 * runs until this flow is collected, and each collection collects the source again.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HoldCouponMapNotNullFlow(
    private val source: Flow<CouponDetailProcessAction.HoldCoupon>,
    private val viewModel: CouponDetailProcessViewModel
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(HoldCouponMapNotNullCollector(collector, viewModel))
    }
}
