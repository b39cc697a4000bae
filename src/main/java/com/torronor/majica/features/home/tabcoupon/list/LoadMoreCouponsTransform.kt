/*
 * Wraps the load-more flow so each result also passes to a collector that shares the view model.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import com.torronor.majica.domain2.model.coupon.CouponInfo
import ui.Result2

internal class LoadMoreCouponsTransform(private val viewModel: CouponListViewModel) {
    operator fun invoke(event: CouponListAction.LoadMoreCouponAction): Flow<Result2<CouponInfo>> {
        val collector = LoadMoreCouponsCollector(viewModel)

        // Nothing runs until the caller collects, and results pass through unchanged after the
        // collector sees them.
        return loadMoreCouponsFlow(event, viewModel).onEach {
            collector(it)
        }

    }
}
