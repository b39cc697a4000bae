/*
 * Waits 350 milliseconds, then posts a scroll-to-top runnable to the coupon list view.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.ScrollToTopRunnable
import kotlinx.coroutines.delay

internal suspend fun jobScrollToTop(fragment: FavoriteListFragment) {
	
	delay(350)
	fragment.binding.rvCouponList.post(ScrollToTopRunnable(fragment))
}
