/*
 * Maps each toggle event to the PrefectureUiItem it carries and forwards that item, suspending
 * until the downstream collector has handled it.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TogglePrefectureSelectionMapCollector(
    private val downstream: FlowCollector<PrefectureUiItem>
) : FlowCollector<AreaSelectionEvent.TogglePrefectureSelection> {
    override suspend fun emit(value: AreaSelectionEvent.TogglePrefectureSelection) {
        downstream.emit(value.prefectureUiItem)
    }
}
