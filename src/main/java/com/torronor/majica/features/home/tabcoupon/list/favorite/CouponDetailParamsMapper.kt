/*
 * Turns one set of detail-request parameters into a cold flow of load states for the favorite
 * list, fetching the coupon detail through the view model's repository.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.usecase.CouponDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

internal class CouponDetailParamsMapper(private val viewModel: FavoriteListViewModel) {

    operator fun invoke(value: CouponDetailUseCase.CouponDetailParams): Flow<Result2<*>> = flow {
        // Signals that the detail request has started
        emit(Result2.Empty)
        // Each collection emits Empty and then exactly one Content carrying the detail or one
        // Error carrying the failure, because the repository result is either Ok or Err.
        when (val result = viewModel.couponRepository.getCouponDetail(value)) {
            is Ok -> {
                emit(Result2.Content(result.value))
            }
            is Err -> {
                emit(Result2.Error(result.error))
            }
        }
    }
}
