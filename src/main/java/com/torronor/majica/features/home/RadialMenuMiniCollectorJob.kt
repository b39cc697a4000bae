/*
 * Collects the Boolean flow into a RadialMenuMiniInViewCollector and suspends until the flow
 * completes or is cancelled.
 */
package com.torronor.majica.features.home

import kotlinx.coroutines.flow.Flow

class RadialMenuMiniCollectorJob(
    private val flow: Flow<Boolean>,
    private val fragment: HomeFragment
) {
    suspend fun collectFlow() {
        val collector = RadialMenuMiniInViewCollector(
            fragment
        )
        val upstream = flow
        val b = collector
        upstream.collect(b)
    }
}
