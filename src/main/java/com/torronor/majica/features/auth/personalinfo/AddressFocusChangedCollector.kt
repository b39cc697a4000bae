package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para el evento de cambio de foco de dirección; emite solo si force es verdadero.
 */
class AddressFocusChangedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * A value of any other type throws ClassCastException, which ends the collection, and a false
     * force drops the event.
     */
    override suspend fun emit(value: T) {
        // Verificar la propiedad force del evento AddressFocusChanged
        if ((value as PersonalInfoEvent.AddressFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
