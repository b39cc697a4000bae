/*
 * Applies UnHoldCouponMapCollector to every upstream value, giving a typed flow of delete
 * parameters and positions; like that collector, it needs an upstream that carries only un-hold
 * actions.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.DeleteCouponUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnHoldCouponMapFlow(
    private val upstream: Flow<Any?>,
) : Flow<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<DeleteCouponUseCase.DeleteCouponParams, Int>>
    ) {
        upstream.collect(UnHoldCouponMapCollector(collector))
    }
}
