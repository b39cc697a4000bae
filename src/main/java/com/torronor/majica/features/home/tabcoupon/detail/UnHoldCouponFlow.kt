/*
 * Presents an untyped flow as a flow of reservation parameters; each collection hands the
 * downstream collector and the view model to a new UnHoldCouponCollector, which handles every
 * upstream value.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponReservationUseCase

// Maps upstream values to unhold parameters, dropping those that yield none
internal class UnHoldCouponFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: CouponDetailViewModel,
) : Flow<CouponReservationUseCase.CouponReservationParams> {
    override suspend fun collect(collector: FlowCollector<CouponReservationUseCase.CouponReservationParams>) {
        upstream.collect(UnHoldCouponCollector(collector, viewModel))
    }
}
