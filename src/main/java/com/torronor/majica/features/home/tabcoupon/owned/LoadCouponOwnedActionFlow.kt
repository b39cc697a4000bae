/*
 * Presents a coupon intent flow as a flow of load-owned-coupon actions only, applying the filter
 * each time it is collected.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadCouponOwnedActionFlow(
    private val upstream: Flow<CouponIntent>
) : Flow<CouponIntent.LoadCouponOwnedAction> {
    override suspend fun collect(collector: FlowCollector<CouponIntent.LoadCouponOwnedAction>) {
        // Each collect subscribes to the upstream again with a new filtering collector.
        upstream.collect(LoadCouponOwnedActionCollector(collector))
    }
}
