package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper para eventos de cambio de foco de fecha con filtrado personalizado.
 */
class DateFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.DateFocusChanged>
) : Flow<PersonalInfoEvent.DateFocusChanged> {
    /**
     * Only DateFocusChanged events with force true are passed on, and the rest never reach the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.DateFocusChanged>) {
        upstream.collect(DateFocusChangedCollector(collector))
    }
}
