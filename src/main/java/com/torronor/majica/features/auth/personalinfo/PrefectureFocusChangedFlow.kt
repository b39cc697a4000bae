package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper para eventos de cambio de foco de prefectura con filtrado personalizado.
 */
class PrefectureFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.PrefectureFocusChanged>
) : Flow<PersonalInfoEvent.PrefectureFocusChanged> {
    /**
     * The collector is wrapped on each collection, and PrefectureFocusChanged events reach it only
     * when force is true, keeping upstream order.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>) {
        upstream.collect(PrefectureFocusChangedCollector(collector))
    }
}
