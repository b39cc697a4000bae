/*
 * Runs the delete call for one un-hold request and reports it as a stream: Empty first to signal
 * loading, then either Error with the failure or Content pairing the returned status with the
 * original position.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.DeleteCouponUseCase
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

internal class UnHoldCouponMapper(
    private val viewModel: FavoriteListViewModel,
) {
    operator fun invoke(
        action: Pair<DeleteCouponUseCase.DeleteCouponParams, Int>,
    ): Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> = flow {
        emit(Result2.Empty)
        // The call runs when the flow is collected, not when invoke is called, and each new
        // collection repeats it.
        when (val result = viewModel.couponLocalDataSource.execute(action.first)) {
            is Err -> {
                emit(Result2.Error(result.error))
            }

            is Ok -> {
                emit(Result2.Content(Pair(result.value, action.second)))
            }
        }
    }
}
