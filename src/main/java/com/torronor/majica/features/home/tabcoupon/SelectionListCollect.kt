package com.torronor.majica.features.home.tabcoupon

/**
 * Collects load results into a ListSelectEmitter built for host and suspends until the flow ends.
 */
internal suspend fun selectionListCollect(
    flow: kotlinx.coroutines.flow.Flow<app.coupon2.TabCouponLoadResult>,
    host: TabCouponGlobalFragment,
) {
    flow.collect(ListSelectEmitter(host))
}
