/*
 * Performs one coupon load for a newly selected store, reporting progress through the given
 * collector. It first emits Empty, resets the tab indexes, tabs and store fields of the view model
 * and turns loading on, then calls getCouponInfo and emits either Content with the result paired
 * with the params, or Error.
 */
package com.torronor.majica.features.home.tabcoupon

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.Logger2
import ui.Result2
import app.usecase.CouponInfoUseCase

internal class StoreSelectedLoader(
    private val viewModel: TabCouponViewModel,
    private val params: CouponInfoUseCase.CouponListParams.StoreSelectionParams
) {
    suspend fun invoke(collector: FlowCollector<Result2<*>>) {
        collector.emit(Result2.Empty)

        viewModel.pendingTabIndex = 0
        viewModel.selectedIndex = 0
        viewModel.setTabs(emptyList())

        // Clears the previous store's details; couponRemain keeps its value
        viewModel._uiState.update {
            it.copy(
                storeName = null,
                time = null,
                countSoon = null,
                couponCount = null,
                couponExpirationTermDate = it.couponExpirationTermDate,
                businessCategory = null,
                iconPathH = null,
                useLocalImage = null,
                couponTabs = emptyList(),
                defaultGenre = params.defaultGenre
            )
        }

        viewModel.setLoading(true)

        Logger2.tag("ChangeStoreCoupon")
        Logger2.log("Start call getCouponInfoUseCase")
        val result = viewModel.couponUseCase.getCouponInfo(
            params
        )
        // Content here wraps a Pair of the value and params, not a bare CouponInfo as on the
        // first-load path, so collectors must not treat the two alike.
        collector.emit(
            when (result) {
                is Ok -> Result2.Content(Pair(result.value, params))
                is Err -> Result2.Error(result.error)
            }
        )
    }
}
