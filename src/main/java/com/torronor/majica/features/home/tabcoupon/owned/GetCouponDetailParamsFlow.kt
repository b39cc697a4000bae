/*
 * Adapts a flow of detail-request actions into a flow of lookup parameters by wrapping each
 * downstream collector in the mapping collector.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.CouponDetailUseCase.CouponDetailParams
import coupon.mvi.CouponIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetCouponDetailParamsFlow(
    private val upstream: Flow<CouponIntent.GetCouponDetailAction>
) : Flow<CouponDetailParams> {

    override suspend fun collect(collector: FlowCollector<CouponDetailParams>) {
        // Collection is cold, so the upstream is collected afresh for every downstream collect.
        upstream.collect(GetCouponDetailParamsCollector(collector))
    }

}
