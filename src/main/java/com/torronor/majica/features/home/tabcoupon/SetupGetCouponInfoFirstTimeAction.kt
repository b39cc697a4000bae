/*
 * Loads page one of coupon info for a store action and reports it to a collector as two states:
 * Empty, then Content with the value or Error with the failure. A store id of null or -1 selects
 * the genre-only repository query.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponAction
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2
import app.usecase.CouponInfoUseCase

class SetupGetCouponInfoFirstTimeAction(
    private val action: TabCouponAction.LoadTabCouponInfoByStoreAction,
    private val viewModel: TabCouponViewModel
) : suspend (FlowCollector<Result2<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result2<*>>) {
        // Empty goes out before the repository call, so it reaches the collector even when loading
        // fails.
        collector.emit(Result2.Empty)
        // Only repeat loads reset currentTab to 0 and clear defaultTab; first loads keep them as
        // they are.
        if (!action.isFirstTime) {
            viewModel.currentTab = 0
            viewModel.defaultTab = null
        }
        // Without a store id the coupons are looked up by genre only
        val result = if (action.serialStoreId == null || action.serialStoreId == -1) {
            viewModel.couponUseCase.repository.findCouponInfo(
                page = 1,
                genre = action.genre
            )
        } else {
            // Only this branch turns a null genre into "discount"; the two trailing arguments are
            // passed as null.
            CouponInfoUseCase.CouponListParams.LoadCouponsParams(
                page = 1,
                serialStoreId = action.serialStoreId,
                genre = action.genre?:"discount",
                null,
                null
            ).load(viewModel.couponUseCase.repository)
        }
        val resultState = when (result) {
            is Ok -> Result2.Content(result.value)
            is Err -> Result2.Error(result.error)

        }
        collector.emit(resultState)
    }
}
