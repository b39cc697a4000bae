/*
 * Narrows an untyped upstream flow to coupon item update actions by collecting it through
 * UpdateCouponStateItemCollector; each collect collects the upstream anew.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import coupon.mvi.CouponIntent

class UpdateCouponStateItemFlow(private val upstream: Flow<Any?>) : Flow<CouponIntent.UpdateCouponItemAction> {

    override suspend fun collect(collector: FlowCollector<CouponIntent.UpdateCouponItemAction>) {
        upstream.collect(UpdateCouponStateItemCollector(collector))
    }
}
