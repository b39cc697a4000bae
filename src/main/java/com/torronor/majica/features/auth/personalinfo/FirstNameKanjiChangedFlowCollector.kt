/*
 * Forwards values that are PersonalInfoEvent.FirstNameKanjiChanged to the wrapped collector and
 * silently skips null or any other type.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.FirstNameKanjiChanged) {
            // Awaits the downstream emit, so the upstream waits too.
            collector.emit(value)
        }
    }
}
