/*
 * Lets only last-name katakana focus-change events through to a typed downstream collector. Any
 * other event is dropped, so downstream sees a subset in upstream order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFocusChangedCollector(
    private val downstream: FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged>
) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.LastNameKatakanaFocusChanged) {
            downstream.emit(value)
        }
    }
}
