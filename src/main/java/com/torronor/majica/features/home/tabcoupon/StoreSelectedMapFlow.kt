/*
 * Maps an upstream of actions into StoreSelectionParams by collecting it through
 * StoreSelectedMapCollector; the view model is read at each emission, so the expiration date used
 * is the one current at that moment.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponInfoUseCase

internal class StoreSelectedMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: TabCouponViewModel
) : Flow<CouponInfoUseCase.CouponListParams.StoreSelectionParams> {
    override suspend fun collect(collector: FlowCollector<CouponInfoUseCase.CouponListParams.StoreSelectionParams>) {
        upstream.collect(StoreSelectedMapCollector(collector, viewModel))
    }
}
