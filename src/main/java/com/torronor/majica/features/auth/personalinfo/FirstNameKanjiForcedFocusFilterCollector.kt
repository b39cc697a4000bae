/*
 * Forwards a first-name kanji focus change only when its force flag is set. Unforced ones end at
 * this collector, so the downstream never sees them.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class FirstNameKanjiForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged>
) : FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.FirstNameKanjiFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
