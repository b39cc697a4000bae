/*
 * Turns toggle events into their PrefectureUiItems by collecting upstream through
 * TogglePrefectureSelectionMapCollector; upstream runs anew on every call to collect.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TogglePrefectureSelectionMapFlow(
    private val upstream: Flow<AreaSelectionEvent.TogglePrefectureSelection>
) : Flow<PrefectureUiItem> {
    override suspend fun collect(collector: FlowCollector<PrefectureUiItem>) {
        upstream.collect(TogglePrefectureSelectionMapCollector(collector))
    }
}
