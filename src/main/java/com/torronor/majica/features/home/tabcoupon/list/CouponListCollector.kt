package com.torronor.majica.features.home.tabcoupon.list

import androidx.core.view.isVisible
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class CouponListCollector(private val fragment: CouponListFragment) :
    FlowCollector<CouponOnlyListUIState> {

    override suspend fun emit(value: CouponOnlyListUIState) {
        // The filter bar is only handled on the notice and discount coupon lists.
        if (fragment.couponTab?.code == "notice" || fragment.couponTab?.code == "discount") {
            // Empty coupons with no category filter hide the bar. The filter flag must be exactly
            // true, and null counts as false.
            fragment.binding.llFilter.isVisible =
                (!fragment.couponListViewModel.searchQuery.isNullOrBlank() || value.coupons.isNotEmpty()) && fragment.couponListViewModel.showFilterState.value == true
        }
        // The scroll to top runs only after the adapter commits this list.
        fragment.couponListAdapter.submitList(value.coupons, ReloadTask(fragment))
        Logger2.d("list data: ${value.coupons.size}")
    }
}
