/*
 * Collects the FAB-background flow in one of two ways, chosen by useLifecycle. With gating, each
 * time the owner reaches the state a fresh FabBackgroundCollectorJob runs, and it is cancelled
 * when the owner drops below. Without gating, the flow is collected once into
 * FabBackgroundCollector.
 */
package com.torronor.majica.features.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FabBackgroundLifecycleCollector(
    private val useLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val fragment: HomeFragment
) {
    suspend fun collectFlow() {
        // Either collect only while the owner is at least in the given state, or collect directly.
        if (useLifecycle) {
            val owner = owner
            val state = state
            // Suspends until the owner is destroyed, and each restart collects the flow again from
            // its start.
            owner.repeatOnLifecycle(state) {
                val flow = FabBackgroundCollectorJob(
                    flow,
                    fragment
                )
                flow.collectFlow()
            }
        }
        else {
            val collector = FabBackgroundCollector(
                fragment
            )
            val upstream = flow
            val b = collector
            upstream.collect(b)
        }
    }
}
