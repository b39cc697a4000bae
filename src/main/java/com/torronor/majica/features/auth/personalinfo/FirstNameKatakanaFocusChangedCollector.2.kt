/*
 * Turns each first-name katakana focus-change event into one validation action and ignores the
 * event's contents.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKatakanaFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoFocusAction.Validated.FirstNameKatakana>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {
    /**
     * The errors lambda goes into the action uncalled, so errors are read later by whoever invokes
     * it, and downstream suspension holds back the upstream emitter.
     */
    override suspend fun emit(value: PersonalInfoEvent.FirstNameKatakanaFocusChanged) {
        downstream.emit(PersonalInfoFocusAction.Validated.FirstNameKatakana(validationErrors = validationErrors))
    }
}
