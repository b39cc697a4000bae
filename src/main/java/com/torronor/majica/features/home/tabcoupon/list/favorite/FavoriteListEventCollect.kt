/*
 * Sends every coupon detail event to a FavoriteListEventCollector for the fragment, suspending
 * until the flow completes.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import kotlinx.coroutines.flow.Flow

internal suspend fun collectFavoriteListEvents(
    flow: Flow<CouponDetailEvent>,
    fragment: FavoriteListFragment,
) {
    flow.collect(FavoriteListEventCollector(fragment))
}
