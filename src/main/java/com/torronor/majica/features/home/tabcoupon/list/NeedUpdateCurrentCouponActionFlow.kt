/*
 * Narrows a CouponListAction flow to NeedUpdateCurrentCouponAction values. Each collect call
 * starts its own upstream collection through a fresh NeedUpdateCurrentCouponActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.scroll.CouponListAction.NeedUpdateCurrentCouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponActionFlow(private val upstream: Flow<CouponListAction>) :
    Flow<NeedUpdateCurrentCouponAction> {
    override suspend fun collect(collector: FlowCollector<NeedUpdateCurrentCouponAction>) =
        upstream.collect(NeedUpdateCurrentCouponActionCollector(collector))
}
