/*
 * Runs the delete-coupon use case for one set of params as a cold flow. It emits a loading state,
 * then either the update status paired with the store id or the error.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.DeleteCouponUseCase
import com.github.michaelbull.result.Err
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

@Suppress("UNCHECKED_CAST")
internal fun CouponOwnedViewModel.unHoldAllCouponResults(
    params: DeleteCouponUseCase.DeleteCouponParams
): Flow<Result2<Pair<CouponDetailUpdateStatus, Int?>>> =
    flow {
        emit(Result2.Empty)

        // serialStoreId is paired with the status so that a consumer knows which store the result
        // belongs to.
        when (val result = couponUseCase.execute(params)) {
            is Ok -> emit(Result2.Content(result.value to params.serialStoreId))
            is Err -> emit(Result2.Error(result.error))
        }
    }
