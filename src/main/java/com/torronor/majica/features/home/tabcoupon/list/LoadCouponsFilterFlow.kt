/*
 * A flow that narrows an action stream to the LoadCouponActions that should actually load,
 * collecting upstream through a LoadCouponsFilterCollector tied to the view model.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询 Coupon
 */
internal class LoadCouponsFilterFlow(
    private val upstream: Flow<CouponListAction>,
    private val viewModel: CouponListViewModel,
) : Flow<CouponListAction.LoadCouponAction> {
    override suspend fun collect(collector: FlowCollector<CouponListAction.LoadCouponAction>) {
        upstream.collect(LoadCouponsFilterCollector(collector, viewModel))
    }
}
