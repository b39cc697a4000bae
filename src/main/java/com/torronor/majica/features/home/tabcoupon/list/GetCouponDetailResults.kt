/*
 * Builds a cold flow that fetches one coupon's detail and emits Result2 values: Empty first, then
 * Content or Error mapped from the use case's Ok or Err.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.CouponDetailUseCase

internal fun CouponListViewModel.getCouponDetailResults(params: CouponDetailUseCase.CouponDetailParams): Flow<Result2<CouponDetail>> {
    return flow {
        // Emitted before the suspending fetch, so collectors get a value before the lookup
        // completes.
        emit(Result2.Empty)
        val resultCoupon = couponUseCase.getCouponDetail(params)
        emit(when (resultCoupon) {
            is Ok -> Result2.Content(resultCoupon.value)
            is Err -> Result2.Error(resultCoupon.error)
        })
    }
}
