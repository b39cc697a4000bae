/*
 * Relays only PersonalInfoEvent.FirstNameKatakanaChanged values to the wrapped collector. Null and
 * all other types are ignored without any error.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.FirstNameKatakanaChanged) {
            // Suspends until the downstream collector finishes.
            collector.emit(value)
        }
    }
}
