/*
 * Collects the flow with ListPostLaunchedCollector until it completes or is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend fun ListPostLaunched(
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    flow.collect(ListPostLaunchedCollector(fragment))
}
