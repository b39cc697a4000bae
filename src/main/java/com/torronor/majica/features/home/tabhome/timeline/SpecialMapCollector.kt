/*
 * Maps each loader state to its timeline item list, or null while loading or without content.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.loader.LoaderUiState
import app.timeline2.TimelineUiItem
import app.timeline2.TimelineUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector(private val collector: FlowCollector<List<TimelineUiItem>?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val state = value as LoaderUiState<TimelineUiState>
        // Suspending here also suspends the upstream's emit, so emitted values are at least 150 ms
        // apart.
        delay(150)

        // While loading, no items are passed on
        val mapped = if (!state.isLoading) state.content?.items else null
        collector.emit(mapped)
    }
}
