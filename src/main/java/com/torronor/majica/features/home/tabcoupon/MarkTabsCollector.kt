package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Đánh dấu tất cả tab coupon hiện tại trong tabCache.
 */
internal class MarkTabsCollector(
    private val owner: TabCouponFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Event2.MarkTabs
        // Reads the current state once; null couponTabs marks nothing.
        owner.tabCouponViewModel.uiStateReadOnly.value.couponTabs?.forEach {
            owner.tabCouponViewModel.tabCache.put(it.code, true)
        }
    }
}
