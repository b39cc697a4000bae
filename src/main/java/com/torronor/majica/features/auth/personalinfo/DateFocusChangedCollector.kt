package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para el evento de cambio de foco de fecha; emite solo si force es verdadero.
 */
class DateFocusChangedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * This requires DateFocusChanged values, since another type throws ClassCastException, and
     * events with force false are dropped silently.
     */
    override suspend fun emit(value: T) {
        // Verificar la propiedad force del evento DateFocusChanged
        if ((value as PersonalInfoEvent.DateFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
