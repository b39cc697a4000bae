/*
 * Presents a coupon intent flow as a flow of detail-request actions only, applying the filter each
 * time it is collected.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetCouponDetailActionFlow(
    private val upstream: Flow<CouponIntent>
) : Flow<CouponIntent.GetCouponDetailAction> {
    override suspend fun collect(collector: FlowCollector<CouponIntent.GetCouponDetailAction>) {
        // Each collect subscribes to the upstream again with a new filtering collector.
        upstream.collect(GetCouponDetailActionCollector(collector))
    }
}
