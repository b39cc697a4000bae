package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para el evento de cambio de foco de prefectura; emite solo si force es verdadero.
 */
class PrefectureFocusChangedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Values must be PrefectureFocusChanged or the cast throws ClassCastException, and a false
     * force drops the event.
     */
    override suspend fun emit(value: T) {
        // Verificar la propiedad force del evento PrefectureFocusChanged
        if ((value as PersonalInfoEvent.PrefectureFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
