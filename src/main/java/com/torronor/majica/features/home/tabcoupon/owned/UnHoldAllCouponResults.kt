package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.DeleteCouponUseCase
import result.Failure
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

@Suppress("UNCHECKED_CAST")
internal fun CouponOwnedViewModel.unHoldAllCouponResults(
    params: DeleteCouponUseCase.DeleteCouponParams
): Flow<Result2<Any?>> =
    flow {
        // Emitted before the delete call so loading can show first.
        emit(Result2.Empty)

        // On success the store id is paired with the result value.
        when (val result = couponUseCase.deleteCoupon(params)) {
            is Success -> emit(Result2.Content(result.value to params.storeId))
            is Failure -> emit(Result2.Error(result.error))
        }
    }
