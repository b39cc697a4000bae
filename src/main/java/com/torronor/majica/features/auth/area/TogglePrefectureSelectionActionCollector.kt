package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the toggle actions and drops every other value.
internal class TogglePrefectureSelectionActionCollector(
    private val downstream: FlowCollector<AreaSelectionEvent.TogglePrefectureSelection>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is AreaSelectionEvent.TogglePrefectureSelection -> {
                // Emission suspends until downstream has handled the action, so upstream waits on
                // each one.
                downstream.emit(value)
            }

            else -> Unit
        }
    }
}
