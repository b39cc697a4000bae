/*
 * Forwards a last-name katakana focus change only when its force flag is set, suspending until the
 * downstream has handled it. Unforced ones are dropped.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class LastNameKatakanaForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged>
) : FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.LastNameKatakanaFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
