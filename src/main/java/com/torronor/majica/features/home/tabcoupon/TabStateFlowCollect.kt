/*
 * Suspends while collecting UI states, rendering each one through TabStateCollector with the
 * fragment.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend fun TabStateFlowCollect(
    flow: Flow<TabCouponUIState>,
    fragment: TabCouponFragment,
) {
    flow.collect(TabStateCollector(fragment))
}
