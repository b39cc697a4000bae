/*
 * Filters a shared stream of arbitrary actions down to LoadMoreCouponAction values, passing each
 * match to the collector in order and dropping every other type.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCouponsActionFlow(private val sharedFlow: Flow<Any>) :
    Flow<CouponListAction.LoadMoreCouponAction> {
    override suspend fun collect(collector: FlowCollector<CouponListAction.LoadMoreCouponAction>) {
        sharedFlow.collect { action ->
            if (action is CouponListAction.LoadMoreCouponAction) {
                collector.emit(action)
            }
        }
    }
}
