/*
 * Passes first-name katakana focus-change events on to a typed downstream collector and discards
 * every other personal-info event. The filter flow wraps each collection with it.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedFilterCollector(
    private val downstream: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.FirstNameKatakanaFocusChanged) {
            downstream.emit(value)
        }
    }
}
