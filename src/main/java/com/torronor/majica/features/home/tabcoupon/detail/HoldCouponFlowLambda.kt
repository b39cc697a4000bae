/*
 * For update params, it emits a loading marker, runs the update use case, refetches the coupon
 * status on success and emits the outcome as Result2; any other input emits nothing.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.usecase.CouponDetailUpdateUseCase
import com.torronor.majica.data2.repository.CouponRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

suspend fun CouponDetailViewModel.holdCouponFlowBody(
    it: Any?,
    collector: FlowCollector<Any>,
) {
    if (it is CouponDetailUpdateUseCase.CouponDetailUpdateParams) {
        // Empty goes out first so loading can show before the request suspends.
        collector.emit(Result2.Empty)
        // A successful update still ends in Error if the refetch fails, and a failed update skips
        // the refetch, so Err(e) gives Empty then Error(e).
        val newValue = when (val updateResult = favoriteUseCase.execute(it)) {
            is Ok -> {
                // After a successful update the coupon is fetched again
                val newResult = (couponRepository.couponRepository as CouponRepositoryImpl).getCouponStatus(
                    it.serialStoreId, it.couponId
                )
                if (newResult is Ok) {
                    Result2.Content(newResult.value)
                } else if (newResult is Err) {
                    Result2.Error(newResult.error)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            is Err -> Result2.Error(updateResult.error)
        }
        collector.emit(newValue)
    }
}
