/*
 * Forwards a gender focus change only when its force flag is false. Being typed to the event
 * itself, it reads the flag without a cast.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class GenderUnforcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.GenderFocusChanged>
) : FlowCollector<PersonalInfoEvent.GenderFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.GenderFocusChanged) {
        if (!value.force) {
            downstream.emit(value)
        }
    }
}
