/*
 * Turns each UnHoldCoupon action into CouponReservationParams built from the coupon in the view
 * model's current state, ignoring the action's content.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponReservationUseCase.CouponReservationParams

internal class UnHoldCouponMapNotNullCollector(
    private val collector: FlowCollector<CouponReservationParams>,
    private val viewModel: CouponDetailProcessViewModel
) : FlowCollector<CouponDetailProcessAction.UnHoldCoupon> {

    override suspend fun emit(value: CouponDetailProcessAction.UnHoldCoupon) {
        val coupon = viewModel.state.value.couponDetailArgs?.coupon
        // Arguments are positional, in the order couponId, serialStoreId, reservedId. With no
        // coupon args, all three are null.
        collector.emit(
            CouponReservationParams(
                coupon?.couponId,
                coupon?.serialStoreId,
                coupon?.reservedId,
            )
        )
    }
}
