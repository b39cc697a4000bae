/*
 * Chooses how move-page events are collected: tied to the lifecycle state through collectMovePage,
 * or for the calling coroutine's whole life through LifecycleMovePageCollector.
 */
package com.torronor.majica.features.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun observeMovePage(
    lifecycleAware: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: HomeFragment
) {
    if (lifecycleAware) {
        owner.repeatOnLifecycle(state) {
            collectMovePage(flow, fragment)
        }
    } else {
        // No lifecycle check wraps this path, so collection continues while the owner is stopped.
        val collector = LifecycleMovePageCollector<Any?>(fragment)
        flow.collect(
            collector = collector
        )
    }
}
