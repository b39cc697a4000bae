package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector para el evento de cambio de foco del campo de nombre en kanji; emite solo si force es verdadero.
 */
class FirstNameKanjiFocusChangedCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Unlike FirstNameKanjiFocusActionCollector, this also requires force to be true, and any
     * other value type throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Verificar la propiedad force del evento FirstNameKanjiFocusChanged
        if ((value as PersonalInfoEvent.FirstNameKanjiFocusChanged).force) {
            downstream.emit(value)
        }
    }
}
