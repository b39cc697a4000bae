package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import result.Result

internal class LoadMoreCouponsTransform(private val viewModel: CouponListViewModel) {
    operator fun invoke(event: CouponListAction.LoadMoreCouponAction): Flow<Result> {
        val collector = LoadMoreCouponsCollector(viewModel)

        // Each result updates the view model before it reaches the collector of the returned flow.
        return loadMoreCouponsFlow(event, viewModel).onEach {
            collector(it)
        }

    }
}
