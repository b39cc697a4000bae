/*
 * Turns each Idle event into reservation params read from the view model's current coupon
 * arguments; any other value makes the cast throw.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponFavoriteEvent
import app.usecase.CouponReservationUseCase
import kotlinx.coroutines.flow.FlowCollector

class UnHoldCouponMapNotNullCollector<T>(
    private val collector: FlowCollector<Any>,
    val viewModel: CouponDetailViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only unhold actions are expected here
        value as CouponFavoriteEvent.Idle
        val couponDetailArgs = viewModel.state.value.couponDetailArgs
        val serialStoreId = couponDetailArgs?.coupon?.serialStoreId
        val reservedId = couponDetailArgs?.coupon?.reservedId
        val couponId = couponDetailArgs?.coupon?.couponId
        // The parameter order here is couponId, serialStoreId, reservedId, and every id is null
        // when no coupon arguments are held.
        collector.emit(
            CouponReservationUseCase.CouponReservationParams(
                couponId,
                serialStoreId,
                reservedId,
            ),
        )
    }
}
