package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper para eventos de cambio de foco de género con filtrado personalizado.
 */
class GenderFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.GenderFocusChanged>
) : Flow<PersonalInfoEvent.GenderFocusChanged> {
    /**
     * The upstream's element type matches the cast in GenderFocusChangedCollector, and events with
     * force false are dropped.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.GenderFocusChanged>) {
        upstream.collect(GenderFocusChangedCollector(collector))
    }
}
