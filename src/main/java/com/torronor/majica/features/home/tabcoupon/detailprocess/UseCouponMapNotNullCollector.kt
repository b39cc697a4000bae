/*
 * Turns a UseCoupon action into update parameters built from the coupon held in the view model's
 * current state.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector
import app.usecase.CouponDetailUpdateUseCase

internal suspend fun FlowCollector<CouponDetailUpdateUseCase.CouponDetailUpdateParams>.useCouponMapNotNullCollector(
    it: CouponDetailProcessAction,
    vm: CouponDetailProcessViewModel
) {
    // Callers must pass only UseCoupon actions, since any other type makes this cast throw.
    it as CouponDetailProcessAction.UseCoupon
    // With no args or no coupon, every parameter is null, yet one emission still happens.
    val coupon = vm.state.value.couponDetailArgs?.coupon
    emit(
        CouponDetailUpdateUseCase.CouponDetailUpdateParams(
            serialStoreId = coupon?.serialStoreId,
            couponId = coupon?.couponId,
            digitalCoupon = coupon?.digitalCoupon,
            pickCoupon = coupon?.pickCoupon
        )
    )
}
