/*
 * Builds a cold flow that runs a coupon detail update through the view model's localSettings and
 * reports it as Result2 states. The caller's Int index travels with the status so
 * HoldCouponStateReducer can replace the coupon at that position.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

class HoldCouponFlowFactory(private val viewModel: CouponListViewModel) {
    operator fun invoke(param: Pair<CouponDetailUpdateParams, Int>): Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> {
        return flow {
            // Empty goes out first, which the reducer turns into isLoading = true before the call
            // returns.
            emit(Result2.Empty)
            when (val result = viewModel.localSettings.execute(param.first)) {
                is Ok -> {
                    emit(Result2.Content(Pair(result.value, param.second)))
                }
                is Err -> {
                    emit(Result2.Error(result.error))
                }
            }
        }
    }
}
