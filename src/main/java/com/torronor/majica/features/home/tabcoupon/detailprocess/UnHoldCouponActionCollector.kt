/*
 * Forwards only UnHoldCoupon actions to the wrapped collector and drops every other action type,
 * acting as the type filter inside UnHoldCouponActionFlow.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponActionCollector(
    private val collector: FlowCollector<CouponDetailProcessAction.UnHoldCoupon>
) : FlowCollector<CouponDetailProcessAction> {

    override suspend fun emit(value: CouponDetailProcessAction) {
        if (value is CouponDetailProcessAction.UnHoldCoupon) {
            collector.emit(value)
        }
    }
}
