/*
 * Maps each hold-coupon action to the input of the coupon update. It reads the coupon from the
 * view model's mutable state at emit time, not from the action. The downstream collector is typed
 * as Any because it receives either CouponDetailUpdateParams or Unit.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams

internal class HoldCouponMapNotNullCollector(
    private val collector: FlowCollector<Any>,
    private val viewModel: CouponDetailProcessViewModel
) : FlowCollector<CouponDetailProcessAction.HoldCoupon> {

    override suspend fun emit(value: CouponDetailProcessAction.HoldCoupon) {
        val coupon = viewModel.mutableStateFlow.value.couponDetailArgs?.coupon
        // Use status 3 sends no update request: the flags are reset and Unit is emitted instead of params.
        val mapped: Any = if (coupon?.useStatus == 3) {
            viewModel.mutableStateFlow.update {
                it.copy(
                    isLoading = false,
                    isCouponDetail = false
                )
            }
        } else {
            // With no coupon args, useStatus is null, so this branch runs and every field is null.
            CouponDetailUpdateParams(
                serialStoreId = coupon?.serialStoreId,
                couponId = coupon?.couponId,
                digitalCoupon = coupon?.digitalCoupon,
                pickCoupon = coupon?.pickCoupon,
            )
        }
        // holdCouponUpdate returns without emitting for anything that is not
        // CouponDetailUpdateParams, so the Unit case stops there.
        collector.emit(mapped)
    }
}
