/*
 * Narrows the action stream to UnHoldCoupon by collecting the source through
 * UnHoldCouponActionCollector. Each collection collects the source again.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponActionFlow(
    private val source: Flow<CouponDetailProcessAction>
) : Flow<CouponDetailProcessAction.UnHoldCoupon> {

    override suspend fun collect(collector: FlowCollector<CouponDetailProcessAction.UnHoldCoupon>) {
        source.collect(UnHoldCouponActionCollector(collector))
    }
}
