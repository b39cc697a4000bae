/*
 * Turns each first-name kanji focus-change event into one validation action; the event's own
 * contents are never read.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKanjiFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoFocusAction.Validated.FirstNameKanji>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged> {
    /**
     * The errors lambda is passed along without being called, so errors are read only when the
     * receiver invokes it, and a slow downstream suspends the upstream emitter.
     */
    override suspend fun emit(value: PersonalInfoEvent.FirstNameKanjiFocusChanged) {
        downstream.emit(PersonalInfoFocusAction.Validated.FirstNameKanji(validationErrors = validationErrors))
    }
}
