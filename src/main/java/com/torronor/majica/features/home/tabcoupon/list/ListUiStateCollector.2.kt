package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.FlowCollector

class ListUiStateCollector(private val fragment: CouponListFragment) : FlowCollector<CouponListUIState> {

    override suspend fun emit(value: CouponListUIState) {

        val state = value

        // While a start is pending, loading drives the pull-to-refresh spinner; the first
        // non-loading state clears the flag, so later states switch list visibility instead.
        if (fragment.pendingStart) {
            fragment.binding.swipeRefreshLayout.isRefreshing = state.isLoading
            fragment.pendingStart = state.isLoading
        } else {
            fragment.setListVisible(state.isLoading)
        }

        fragment.binding.filterTextView.text = state.dataFilterSelected
    }
}
