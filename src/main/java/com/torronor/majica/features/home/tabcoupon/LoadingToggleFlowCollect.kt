/*
 * Suspends while collecting the flow, rendering each loading flag through LoadingToggleCollector.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend fun LoadingToggleFlowCollect(
    flow: Flow<Boolean>,
    fragment: TabCouponFragment,
) {
    flow.collect(LoadingToggleCollector(fragment))
}
