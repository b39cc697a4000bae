/*
 * Asks the view model to load more favorite coupons, but only while it reports fetching and the
 * favorite tab is current.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import logging.Logger

internal class SetupCouponListLambda(
	private val fragment: FavoriteListFragment
) : () -> Unit {
	override fun invoke() {
		if (fragment.viewModel.isFetching && fragment.tabCouponViewModel.currentTab == "favorite") {
			Logger.tag("FAVORITE")
			Logger.debug("EndlessScrollListener ${fragment.selectedTabIndex}")
			// Passes selectedTabIndex as the page number.
			fragment.viewModel.loadFavoriteCoupons(page = fragment.selectedTabIndex, refreshCount = false, isLoadMore = true)
		}
		return
	}
}
