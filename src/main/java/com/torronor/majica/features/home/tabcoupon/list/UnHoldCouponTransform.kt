/*
 * Maps one set of delete parameters and its list position to a cold flow of Result2 values. Empty
 * comes first, then either Content holding the use case's result with the position, or Error
 * holding its failure.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.DeleteCouponUseCase

class UnHoldCouponTransform(
    private val viewModel: CouponListViewModel
) :
    suspend (Pair<DeleteCouponUseCase.DeleteCouponParams, Int>) -> Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> {

    override suspend fun invoke(value: Pair<DeleteCouponUseCase.DeleteCouponParams, Int>): Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> =
        flow {
            // Emitted before the request so the collector can show loading while execute suspends.
            emit(Result2.Empty)
            val deleteCouponResult = viewModel.couponSource.execute(value.first)
            val result = when (deleteCouponResult) {
                is Ok -> Result2.Content(deleteCouponResult.value to value.second)
                is Err -> Result2.Error(deleteCouponResult.error)
            }
            emit(result)
        }
}
