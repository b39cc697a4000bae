/*
 * Builds the unhold pipeline for one set of reservation parameters: Empty is emitted first to
 * signal loading, then the reservation is cancelled and the coupon status fetched. Whatever Result
 * the last call yields becomes one closing Content or Error value.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result2
import ui.Result2 as UiResult
import app.usecase.CouponReservationUseCase

internal class UnHoldCouponTransform(
    private val viewModel: CouponDetailViewModel,
) {
    operator fun invoke(params: CouponReservationUseCase.CouponReservationParams): Flow<UiResult<CouponDetail>> {
        return flow {
            emit(UiResult.Empty)
            // Release the hold first; the coupon detail is reloaded only when that succeeds
            val cancelResult = viewModel.couponUseCase.couponRepository.cancelCoupon(
                params.serialStoreId, params.reservedId
            )
            // A cancel failure short-circuits: its Err is reused as the final result, so
            // getCouponStatus is never called and the cancel error reaches the UI unchanged.
            val result = when (cancelResult) {
                is Ok -> viewModel.couponRepository.couponRepository.getCouponStatus(
                    params.serialStoreId, params.couponId
                )
                is Err -> cancelResult
            }

            emit(
                when (result) {
                    is Ok -> UiResult.Content(result.value)
                    is Err -> UiResult.Error(result.error)
                }
            )
        }
    }
}
