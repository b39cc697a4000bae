package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper para eventos de cambio de foco de dirección con filtrado personalizado.
 */
class AddressFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.AddressFocusChanged>
) : Flow<PersonalInfoEvent.AddressFocusChanged> {
    /**
     * Events whose force is false never reach the collector, and the upstream's type matches the
     * collector's cast.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>) {
        upstream.collect(AddressFocusChangedCollector(collector))
    }
}
