package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Đánh dấu tất cả tab coupon hiện tại trong tabCache rồi chuyển tiếp tới các tab fragment.
 */
internal class MarkTabsAndDispatchCollector(
    private val owner: TabCouponFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Event2.MarkTabsAndDispatch
        // Marking finishes before dispatchToTabFragments is called.
        owner.tabCouponViewModel.uiStateReadOnly.value.couponTabs?.forEach {
            owner.tabCouponViewModel.tabCache.put(it.code, true)
        }
        // Both lambdas give null when the binding is not a FragmentTabCouponBinding.
        owner.dispatchToTabFragments({ binder: TabCouponFragment ->
            (binder.binding as? FragmentTabCouponBinding)?.rvTabCouponContentItem
        }) { binder: TabCouponFragment, item: Pair<Int, TabCouponVM> ->
            (binder.binding as? FragmentTabCouponBinding)?.getRvTabCouponContentViewModel(item.first)
        }
    }
}
