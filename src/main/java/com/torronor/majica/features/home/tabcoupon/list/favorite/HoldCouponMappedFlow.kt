/*
 * Flow adapter that maps each upstream item through HoldCouponMappedCollector into a
 * parameters-and-position pair; the upstream must yield only CouponAction.Hold values.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponMappedFlow(private val upstream: Flow<Any?>) :
    Flow<Pair<CouponDetailUpdateParams, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<CouponDetailUpdateParams, Int>>) {
        upstream.collect(HoldCouponMappedCollector(collector))
    }
}
