/*
 * Relays only PersonalInfoEvent.PrefectureChanged values to the wrapped collector. Null and all
 * other types are ignored silently.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class PrefectureChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.PrefectureChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.PrefectureChanged) {
            // Suspends until the downstream collector returns.
            collector.emit(value)
        }
    }
}
