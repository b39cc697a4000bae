/*
 * Adapts a flow of intents into a flow of release-request triples, which is the input type
 * UnHoldCouponFlow takes.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.DeleteCouponUseCase.DeleteCouponParams

internal class UnHoldCouponParamsFlow(
    private val source: Flow<Any>,
) : Flow<Triple<DeleteCouponParams, Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Triple<DeleteCouponParams, Int, Int>>) {
        // Every source value goes through UnHoldCouponParamsCollector, so the source must yield
        // only un-hold actions.
        source.collect(UnHoldCouponParamsCollector(collector))
    }
}
