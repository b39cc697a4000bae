/*
 * Forwards only first-name katakana focus-change events from a general personal-info event stream
 * to a typed downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        // Any other event type is dropped silently and is never passed on.
        if (value is PersonalInfoEvent.FirstNameKatakanaFocusChanged) {
            downstream.emit(value)
        }
    }
}
