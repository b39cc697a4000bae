/*
 * Maps each Placeholder event to a next step using the view model's current coupon arguments.
 * Tenant coupons, and coupons with arguments present whose useStatus is 3, send a DetailToProcess
 * effect and pass Unit on. All others pass update params built from the coupon's fields.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponDetailEvent
import app.coupon.nav.CouponFavoriteEvent
import app.usecase.CouponDetailUpdateUseCase
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponMapNotNullCollector<T>(
    private val collector: FlowCollector<Any>,
    private val viewModel: CouponDetailViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only hold actions are expected here
        value as CouponFavoriteEvent.Placeholder
        val couponDetailArgs = viewModel.state.value.couponDetailArgs
        val isUsed = viewModel.state.value.couponDetailArgs?.coupon?.useStatus == 3
        // Because && binds before ||, a tenant coupon alone is enough, while useStatus 3 also
        // needs the arguments to be present.
        val isTenantCoupon = couponDetailArgs?.coupon?.isTenant == true
        // Tenant or used coupons are handed to the detail screen instead of being updated
        if (isTenantCoupon || isUsed && couponDetailArgs != null) {
            // The arguments are non-null here, since both branches of the condition require them.
            viewModel._effects.send(CouponDetailEvent.DetailToProcess(couponDetailArgs!!))
            collector.emit(Unit)
        } else {
            val serialStoreId = couponDetailArgs?.coupon?.serialStoreId
            val couponId = couponDetailArgs?.coupon?.couponId
            collector.emit(
                CouponDetailUpdateUseCase.CouponDetailUpdateParams(
                    serialStoreId,
                    couponId,
                    couponDetailArgs?.coupon?.digitalCoupon,
                    couponDetailArgs?.coupon?.pickCoupon,
                ),
            )
        }
    }
}
