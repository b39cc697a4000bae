/*
 * Turns each prefecture focus-change event into one validation action and ignores the event's
 * contents.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.FlowCollector

internal class PrefectureFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoFocusAction.Validated.Prefecture>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : FlowCollector<PersonalInfoEvent.PrefectureFocusChanged> {
    /**
     * The errors lambda is wrapped without being called, so error state is read only when the
     * receiver invokes it, and a suspended downstream emit pauses the upstream producer.
     */
    override suspend fun emit(value: PersonalInfoEvent.PrefectureFocusChanged) {
        downstream.emit(
                PersonalInfoFocusAction.Validated.Prefecture(validationErrors = validationErrors)
            )
    }
}
