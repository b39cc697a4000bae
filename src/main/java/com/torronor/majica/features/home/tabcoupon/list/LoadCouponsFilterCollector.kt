/*
 * Decides whether a LoadCouponAction should start a load: it logs the action, drops it for a
 * negative store id or when coupons are already shown without a refresh or filter, and resets
 * paging first on a refresh or filter.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadCouponsFilterCollector(
    private val downstream: FlowCollector<CouponListAction.LoadCouponAction>,
    private val viewModel: CouponListViewModel,
) : FlowCollector<CouponListAction> {
    override suspend fun emit(value: CouponListAction) {
        val action = value as CouponListAction.LoadCouponAction
        // Each value is expected to be a LoadCouponAction; filteredAction starts as that value and
        // becomes null when the load is skipped.
        var filteredAction: CouponListAction.LoadCouponAction? = value

        Logger2.log("CouponListAction.LoadCouponAction: " +
                "serialStoreId: ${action.serialStoreId}, " +
                "genre: ${action.genre}, " +
                "isRefresh: ${action.isRefresh}, " +
                "sort: ${viewModel.couponGenre}"
        )

        // Example: an action with serialStoreId -1 is dropped at once.
        if (action.serialStoreId < 0) {
            filteredAction = null
        } else {
            // 列表为空、刷新或筛选时才继续加载
            if (viewModel.couponOnlyState.value.coupons.isNullOrEmpty() || action.isRefresh || action.isFilter) {
                // A refresh or filter restarts at page 1, and a filter also clears the shown
                // coupons.
                if (action.isRefresh || action.isFilter) {
                    viewModel.currentPage = 1
                    if (action.isFilter) {
                        viewModel.couponOnlyUiState.update {
                            it.copy(coupons = emptyList())
                        }
                    }
                }
            } else {
                filteredAction = null
            }
        }

        if (filteredAction != null) {
            downstream.emit(filteredAction)
        }
    }
}
