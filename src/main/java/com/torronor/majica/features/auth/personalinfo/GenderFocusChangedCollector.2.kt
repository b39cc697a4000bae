package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para el evento de cambio de foco de género; emite solo si force es verdadero.
 */
class GenderFocusChangedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Every value must be a GenderFocusChanged, because any other type throws ClassCastException
     * and ends the collection.
     */
    override suspend fun emit(value: T) {
        // Verificar la propiedad force del evento GenderFocusChanged
        if ((value as PersonalInfoEvent.GenderFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
