package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.usecase.CouponInfoUseCase
import logging.Logger2
import com.torronor.majica.domain2.model.coupon.CouponInfo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.FlowCollector
import ui.Result2

class LoadMoreCouponsCollector(
    private val action: CouponListAction.LoadMoreCouponAction,
    private val viewModel: CouponListViewModel
) {
    suspend fun collect(collector: FlowCollector<Result2<CouponInfo>>) {
        Logger2.log("CouponListAction.LoadCouponAction: serialStoreId2: ${action.serialStoreId}, genre: ${action.genre}")
        // Empty goes out before the request so the collector can show loading while it runs.
        collector.emit(Result2.Empty)

        val useCase = viewModel.repository
        // Requests the page held in currentPage, which the first-page load and each successful
        // load-more advance.
        val scoop = CouponInfoUseCase.CouponListParams.LoadCouponsParams(
            viewModel.currentPage,
            action.serialStoreId,
            action.genre,
            viewModel.couponGenre,
            viewModel.searchQuery
        )
        val fold = scoop.load(useCase.repository)

        collector.emit(
            when (fold) {
                is Ok -> {
                    // Only a successful page advances the counter, so after a failure the same
                    // page is requested again.
                    viewModel.currentPage++
                    Result2.Content(fold.value)
                }

                is Err -> {
                    Result2.Error(fold.error)
                }
            }
        )
    }
}
