/*
 * Runs one single-coupon release and reports its progress to a collector. It first emits Empty,
 * then calls couponUseCase, and on success reads the coupon status again from the repository. It
 * ends with either Content, holding that detail and the two positions from the triple, or Error,
 * holding the failure.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.DeleteCouponUseCase.DeleteCouponParams

internal class UnHoldCouponDetailEmitter(
    private val viewModel: CouponOwnedViewModel,
    private val triple: Triple<DeleteCouponParams, Int, Int>,
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<Triple<CouponDetail, Int, Int>>>) {
        // Empty goes out before the use case suspends, so collectors can show loading straight
        // away.
        collector.emit(Result2.Empty)
        val updateStatus = viewModel.couponUseCase.execute(triple.first)

        // After a successful release the coupon detail is loaded again; a failure is passed on
        val status = if (updateStatus is Ok) {
            viewModel.couponDetailUseCase.couponRepository.getCouponStatus(
                triple.first.serialStoreId,
                triple.first.couponId,
            )
        } else {
            updateStatus
        }
        when (status) {
            is Ok -> {
                // The value is cast to CouponDetail, and the position and parent position from the
                // triple are carried through unchanged.
                collector.emit(
                    value = Result2.Content(
                        Triple(status.value as CouponDetail, triple.second, triple.third),
                    ),
                )
            }

            is Err -> collector.emit(Result2.Error(status.error))
        }
    }
}
