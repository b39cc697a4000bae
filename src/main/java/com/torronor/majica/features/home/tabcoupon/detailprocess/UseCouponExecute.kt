package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.data2.repository.CouponRepositoryImpl
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Success
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase

/**
 * Emits exactly two values: Empty, then Content or Error.
 */
internal suspend fun FlowCollector<Result2>.useCouponExecuteCollector(
    it: CouponDetailUpdateUseCase.CouponDetailUpdateParams,
    vm: CouponDetailProcessViewModel
) {
    // Emitted first so loading shows before the use and reload calls.
    emit(Result2.Empty)
    // Use the coupon first; on success reload its detail.
    val result = when (val update = vm.couponDetailUpdateUseCase.execute(it)) {
        is Success -> {
            val status: CouponDetailUpdateStatus = update.value
            (vm.couponDetailUseCase.couponRepository as CouponRepositoryImpl)
                .getCouponDetail(it.serialStoreId, it.couponId)
        }

        is Failure -> update
    }

    // A failed use and a failed reload both end as Error.
    val state: Result2 = when (result) {
        is Success -> Result2.Content(result.value)
        is Failure -> Result2.Error(result.error)
    }
    emit(state)
}
