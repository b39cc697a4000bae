/*
 * Collects the flow with CouponRefreshLaunchedCollector, suspending until the flow ends or is
 * cancelled.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend fun CouponRefreshLaunched(
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    flow.collect(CouponRefreshLaunchedCollector(fragment))
}
