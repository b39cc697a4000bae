/*
 * Forwards a last-name kanji focus change only when its force flag is set. An unforced event
 * returns from emit at once and reaches no downstream.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class LastNameKanjiForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged>
) : FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.LastNameKanjiFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
