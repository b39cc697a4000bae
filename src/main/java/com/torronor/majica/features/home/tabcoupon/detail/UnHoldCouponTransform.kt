package com.torronor.majica.features.home.tabcoupon.detail

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result2
import ui.UiResult
import app.usecase.CouponReservationUseCase

internal class UnHoldCouponTransform(
    private val viewModel: CouponDetailViewModel,
) {
    operator fun invoke(params: CouponReservationUseCase.CouponReservationParams): Flow<UiResult<CouponDetail>> {
        return flow {
            // Loading goes out before any request, so progress shows during both the cancel and
            // the reload.
            emit(UiResult.Loading)
            // Release the hold first; the coupon detail is reloaded only when that succeeds
            val cancelResult = viewModel.couponUseCase.repository.cancelCoupon(
                params.serialStoreId, params.reservedId
            )
            // A failed cancel is passed on unchanged and getCouponStatus is never called.
            val result = when (cancelResult) {
                is Result2.Success -> viewModel.couponRepository.repository.getCouponStatus(
                    params.serialStoreId, params.couponId
                )
                is Result2.Failure -> cancelResult
            }

            // Exactly one Content or Error follows Loading, and each collection repeats both
            // requests.
            emit(
                when (result) {
                    is Result2.Success -> UiResult.Content(result.data)
                    is Result2.Failure -> UiResult.Error(result.error)
                }
            )
        }
    }
}
