/*
 * Narrows a stream of coupon actions to UpdateCouponItem actions only: each collect walks the
 * upstream flow, re-emits matching values in their original order and drops all others.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCouponStateItemActionFlow(
    private val upstream: Flow<CouponAction>
) : Flow<CouponAction.UpdateCouponItem> {

    override suspend fun collect(collector: FlowCollector<CouponAction.UpdateCouponItem>) {
        upstream.collect { value ->
            if (value is CouponAction.UpdateCouponItem) {
                collector.emit(value)
            }
        }
    }
}
