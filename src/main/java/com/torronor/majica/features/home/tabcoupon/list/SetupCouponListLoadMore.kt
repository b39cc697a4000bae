package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction

internal class SetupCouponListLoadMore(private val fragment: CouponListFragment) : () -> Unit {
    override fun invoke() {
        // Load the next page only when coupons are shown and the last page has not been reached
        if (fragment.couponListViewModel.couponOnlyState.value.coupons.any() && fragment.couponListViewModel.couponOnlyState.value.isLast != true) {
            // A null isLast counts as more pages remaining, and a missing tab sends an empty code.
            fragment.couponListViewModel.dispatch(
                CouponListAction.LoadMoreCouponAction(
                    fragment.selectedTabIndex,
                    fragment.couponTab?.code ?: ""
                )
            )
        }
    }
}
