/*
 * Passes only NeedUpdateCurrentCouponAction values from a CouponListAction stream to the
 * downstream collector and silently drops every other action; NeedUpdateCurrentCouponActionFlow
 * wraps upstream collection with it.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.scroll.CouponListAction.NeedUpdateCurrentCouponAction
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponActionCollector(private val downstream: FlowCollector<NeedUpdateCurrentCouponAction>) :
    FlowCollector<CouponListAction> {
    override suspend fun emit(value: CouponListAction) {
        if (value is NeedUpdateCurrentCouponAction)
            downstream.emit(value)
    }
}
