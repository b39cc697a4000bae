/*
 * Forwards gender focus-change events to a typed downstream collector. Other personal-info events
 * are ignored, and emit then returns without suspending.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class GenderFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoEvent.GenderFocusChanged>
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.GenderFocusChanged) {
            downstream.emit(value)
        }
    }
}
