/*
 * Narrows an untyped flow to TogglePrefectureSelection events by wrapping each collector in
 * TogglePrefectureSelectionActionCollector; upstream is collected only when collect is called.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TogglePrefectureSelectionActionFlow(
    private val upstream: Flow<*>
) : Flow<AreaSelectionEvent.TogglePrefectureSelection> {
    override suspend fun collect(collector: FlowCollector<AreaSelectionEvent.TogglePrefectureSelection>) {
        upstream.collect(TogglePrefectureSelectionActionCollector(collector))
    }
}
