package com.torronor.majica.features.home.tabcoupon

/**
 * Feeds ShowAllTabs events to a CouponTabStateInnerCollector for host and suspends until the flow
 * ends.
 */
internal suspend fun tabStateInnerCollect(
    flow: kotlinx.coroutines.flow.Flow<app.action.Event2.ShowAllTabs>,
    host: TabCouponGlobalFragment,
) {
    flow.collect(CouponTabStateInnerCollector(host))
}
