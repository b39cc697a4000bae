/*
 * Wraps an upstream flow so that each collection routes its values through
 * UnHoldCouponMapNotNullCollector, yielding delete parameters paired with positions; nothing runs
 * until collect is called.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.DeleteCouponUseCase

class UnHoldCouponMapNotNullFlow(
    val upstream: Flow<Any?>,
) : Flow<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>>) {
        val newCollector = UnHoldCouponMapNotNullCollector(collector)
        upstream.collect(newCollector)
    }
}
