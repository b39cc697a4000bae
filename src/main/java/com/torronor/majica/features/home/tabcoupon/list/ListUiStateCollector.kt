/*
 * Applies each CouponListUIState to the fragment's refresh spinner, list visibility and filter
 * label.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector

class ListUiStateCollector(private val fragment: CouponListFragment) :
    FlowCollector<CouponListUIState> {
    override suspend fun emit(value: CouponListUIState) {
        if (fragment.pendingStart) {
            fragment.binding.swipeRefreshLayout.isRefreshing = value.isLoading
            // pendingStart stays true until an emission with isLoading false arrives, and later
            // states then go to setListVisible.
            fragment.pendingStart = value.isLoading
        } else {
            fragment.setListVisible(value.isLoading)
        }
        fragment.binding.tvFilter.text = value.dataFilterSelected
    }
}
