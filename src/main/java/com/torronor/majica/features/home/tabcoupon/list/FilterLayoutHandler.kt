/*
 * Copies a scroll change's show flag into the view model's filter-visibility state.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction

internal class FilterLayoutHandler(private val viewModel: CouponListViewModel) {
    suspend operator fun invoke(
        filterEvent: CouponListAction.OnTouchAction,
        changeEvent: CouponListAction.HomeScrollUiChangeAction
    ) {
        // Touches other than a release leave the current visibility unchanged.
        if (filterEvent.isActionUp) {
            viewModel.showFilterState.value =
                changeEvent.isShow
        }
    }
}
