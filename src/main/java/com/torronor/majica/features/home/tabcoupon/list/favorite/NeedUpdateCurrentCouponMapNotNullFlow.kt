/*
 * Presents a source flow as a flow of coupon detail params. Each collection hands the downstream
 * collector to a new NeedUpdateCurrentCouponMapNotNullCollector, which then receives every source
 * value.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NeedUpdateCurrentCouponMapNotNullFlow(private val source: Flow<Any?>) : Flow<CouponDetailUseCase.CouponDetailParams> {
    override suspend fun collect(collector: FlowCollector<CouponDetailUseCase.CouponDetailParams>) {
        source.collect(NeedUpdateCurrentCouponMapNotNullCollector(collector))
    }
}
