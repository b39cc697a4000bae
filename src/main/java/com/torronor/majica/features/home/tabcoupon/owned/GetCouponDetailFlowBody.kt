/*
 * Runs one coupon detail lookup through the view model's use case and reports it to a collector as
 * a loading marker, followed by an error or content result.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.CouponDetailUseCase.CouponDetailParams
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import ui.Result2

internal class GetCouponDetailFlowBody(
    private val viewModel: CouponOwnedViewModel,
    private val params: CouponDetailParams,
) {
    suspend fun collectTo(collector: FlowCollector<Result2<CouponDetail>>) {
        // Empty goes out first, so handlers can show a loading state before the suspending lookup
        // returns.
        collector.emit(Result2.Empty)
        // Err maps to Result2.Error and Ok maps to Result2.Content. If the call throws instead,
        // the exception propagates after only Empty was emitted.
        when (val result = viewModel.couponDetailUseCase.getCouponDetail(params)) {
            is Err -> {
                collector.emit(Result2.Error(result.error))
            }

            is Ok -> {
                collector.emit(Result2.Content(result.value))
            }
        }
    }
}
