/*
 * Collects the Boolean flow into a FabBackgroundInViewCollector and suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package com.torronor.majica.features.home

import kotlinx.coroutines.flow.Flow

class FabBackgroundCollectorJob(
    private val flow: Flow<Boolean>,
    private val fragment: HomeFragment
) {
    suspend fun collectFlow() {
        val collector = FabBackgroundInViewCollector(
            fragment
        )
        val upstream = flow
        val b = collector
        upstream.collect(b)
    }
}
