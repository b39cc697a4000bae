/*
 * Forwards only PersonalInfoEvent.LastNameKatakanaChanged values to the wrapped collector. Null
 * and other types are skipped silently.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.LastNameKatakanaChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.LastNameKatakanaChanged) {
            // Suspends while downstream handles the value.
            collector.emit(value)
        }
    }
}
