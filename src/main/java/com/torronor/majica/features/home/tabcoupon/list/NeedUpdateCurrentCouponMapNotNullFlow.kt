/*
 * Presents a CouponListAction flow as a CouponDetailParams flow. Each collect call runs upstream
 * through a new NeedUpdateCurrentCouponMapNotNullCollector, and exceptions it throws propagate out
 * of collect.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.usecase.CouponDetailUseCase.CouponDetailParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponMapNotNullFlow(private val upstream: Flow<CouponListAction>) :
    Flow<CouponDetailParams> {
    override suspend fun collect(collector: FlowCollector<CouponDetailParams>) =
            upstream.collect(NeedUpdateCurrentCouponMapNotNullCollector(collector))
}
