/*
 * Sends each Result2 emission to the fragment's handleTimelineResult through the nested collector
 * when tied to the view lifecycle, otherwise through the plain collector.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> collectTimelineResultsInViewLifecycle(
    withViewLifecycle: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    fragment: TimeLineFragment
) {
    if (withViewLifecycle) {
        // Runs only while the owner is at least minActiveState and starts over from a fresh
        // collect on each re-entry.
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            flow.collect(TimeLineNestedItemCollector(fragment))
        }
    } else flow.collect(TimeLineItemCollector(fragment))
}
