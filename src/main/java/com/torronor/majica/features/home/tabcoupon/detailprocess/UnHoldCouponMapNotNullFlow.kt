/*
 * Maps each UnHoldCoupon action from the source to CouponReservationParams through
 * UnHoldCouponMapNotNullCollector. Unlike the hold path, every action yields params and there is
 * no use-status check.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponReservationUseCase.CouponReservationParams

internal class UnHoldCouponMapNotNullFlow(
    private val source: Flow<CouponDetailProcessAction.UnHoldCoupon>,
    private val viewModel: CouponDetailProcessViewModel
) : Flow<CouponReservationParams> {

    override suspend fun collect(collector: FlowCollector<CouponReservationParams>) {
        source.collect(UnHoldCouponMapNotNullCollector(collector, viewModel))
    }
}
