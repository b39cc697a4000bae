/*
 * Runs the use-coupon update and reports its progress as Result2 states, always Empty first, then
 * Content holding the reloaded status or Error.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.data2.repository.CouponRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase

internal suspend fun FlowCollector<Result2<*>>.useCouponExecuteCollector(
    it: CouponDetailUpdateUseCase.CouponDetailUpdateParams,
    vm: CouponDetailProcessViewModel
) {
    // Empty goes out before any work starts, which the result handler turns into a loading state.
    emit(Result2.Empty)
    // Use the coupon first; on success reload its detail.
    val result = when (val update = vm.couponDetailUpdateUseCase.execute(it)) {
        is Ok -> {
            (vm.couponDetailUseCase.couponRepository as CouponRepositoryImpl)
                .getCouponStatus(it.serialStoreId, it.couponId)
        }

        is Err -> update
    }

    // Both outcomes are mapped onto Result2 so downstream code handles one type.
    val state: Result2<*> = when (result) {
        is Ok -> Result2.Content(result.value)
        is Err -> Result2.Error(result.error)
    }
    emit(state)
}
