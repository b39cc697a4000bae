/*
 * Collects the flow with ExpirationPopupLaunchedCollector until it completes or the calling scope
 * is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend fun ExpirationPopupLaunched(
    flow: Flow<*>,
    fragment: TabCouponFragment
) {
    flow.collect(ExpirationPopupLaunchedCollector(fragment))
}
