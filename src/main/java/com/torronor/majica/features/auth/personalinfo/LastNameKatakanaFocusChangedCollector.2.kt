/*
 * Turns each last-name katakana focus-change event into one validation action and ignores the
 * event's contents.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoFocusAction.Validated.LastNameKatakana>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged> {
    /**
     * The errors lambda travels in the action uncalled, so errors reflect the moment the receiver
     * invokes it, and downstream suspension propagates back to the upstream emitter.
     */
    override suspend fun emit(value: PersonalInfoEvent.LastNameKatakanaFocusChanged) {
        downstream.emit(PersonalInfoFocusAction.Validated.LastNameKatakana(validationErrors = validationErrors))
    }
}
