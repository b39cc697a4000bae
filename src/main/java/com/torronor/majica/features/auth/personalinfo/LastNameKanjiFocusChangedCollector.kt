/*
 * Forwards only last-name kanji focus-change events to a typed downstream collector. The type
 * check also smart-casts the value for the downstream emit.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged>
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.LastNameKanjiFocusChanged) {
            downstream.emit(value)
        }
    }
}
