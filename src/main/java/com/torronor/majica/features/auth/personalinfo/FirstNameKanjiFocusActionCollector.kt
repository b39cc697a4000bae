package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para la acción de focus en el campo de nombre en kanji.
 * Emite solo los eventos FirstNameKanjiFocusChanged.
 */
class FirstNameKanjiFocusActionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Any other value is dropped without suspending, while a match suspends until the downstream
     * collector returns.
     */
    override suspend fun emit(value: T) {
        // Filtrar solo el evento FirstNameKanjiFocusChanged
        if (value is PersonalInfoEvent.FirstNameKanjiFocusChanged) {
            downstream.emit(value)
        }
    }
}
