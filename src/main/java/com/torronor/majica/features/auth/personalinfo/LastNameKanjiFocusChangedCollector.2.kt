/*
 * Turns each last-name kanji focus-change event into one validation action; the event's contents
 * are never read.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKanjiFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoFocusAction.Validated.LastNameKanji>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged> {
    /**
     * The errors lambda is handed on uncalled, so error state is read only when the receiver
     * invokes it, and suspension in downstream emit pauses the upstream producer.
     */
    override suspend fun emit(value: PersonalInfoEvent.LastNameKanjiFocusChanged) {
        downstream.emit(PersonalInfoFocusAction.Validated.LastNameKanji(validationErrors = validationErrors))
    }
}
