/*
 * Sends PersonalInfoEvent.LastNameKanjiChanged values to the wrapped collector and drops
 * everything else, null included, with no error.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.LastNameKanjiChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.LastNameKanjiChanged) {
            // The smart cast makes this typed emit compile.
            collector.emit(value)
        }
    }
}
