/*
 * Runs the hold request for one action. It emits Empty, then calls the update use case. If that
 * succeeds, it fetches the coupon's current status from the repository. It then emits Content or
 * Error.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.data2.repository.CouponRepositoryImpl
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams

internal suspend fun FlowCollector<Result2<CouponDetail>>.holdCouponUpdate(
    action: Any?,
    viewModel: CouponDetailProcessViewModel
) {
    // Unit from the use-status-3 path returns here, so no Empty is emitted and loading is never
    // turned on.
    if (action !is CouponDetailUpdateParams) return
    emit(Result2.Empty)
    val resource = when (
        val resultUpdate = viewModel.couponDetailUpdateUseCase.run {
            execute(action)
        }
    ) {
        is Ok -> (
                viewModel.couponDetailUseCase.couponRepository as CouponRepositoryImpl
                ).run {
                // A failed update skips this fetch, and its own error is passed on. The fetch uses
                // only the store id and the coupon id.
                getCouponStatus(
                    action.serialStoreId,
                    action.couponId
                )
            }
        is Err -> resultUpdate
    }
    emit(
        when (resource) {
            is Ok -> Result2.Content(resource.value)
            is Err -> Result2.Error(resource.error)
        }
    )
}
