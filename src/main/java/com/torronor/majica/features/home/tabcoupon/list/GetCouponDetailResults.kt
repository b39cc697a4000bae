package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import state.Result
import app.usecase.CouponDetailUseCase

internal fun CouponListViewModel.getCouponDetailResults(params: CouponDetailUseCase.CouponDetailParams): Flow<Result<CouponDetail>> {
    return flow {
        // Emitted before the use case runs, so collectors get Empty first, then exactly one
        // Content or Error.
        emit(Result.Empty)
        val resultCoupon = couponUseCase(params)
        emit(when (resultCoupon) {
            is Ok -> Result.Content(resultCoupon.value)
            is Err -> Result.Error(resultCoupon.error)
        })
    }
}
