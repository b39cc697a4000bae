package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para la acción de focus en el campo de apellido en kanji.
 * Emite solo los eventos LastNameKanjiFocusChanged.
 */
class LastNameKanjiFocusActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Non-matching values are ignored, so the downstream sees only LastNameKanjiFocusChanged
     * events, in upstream order.
     */
    override suspend fun emit(value: T) {
        // Filtrar solo el evento LastNameKanjiFocusChanged
        if (value is PersonalInfoEvent.LastNameKanjiFocusChanged) {
            downstream.emit(value)
        }
    }
}
