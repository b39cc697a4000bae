/*
 * Forwards a first-name katakana focus change downstream only when force is true. Because emit
 * suspends on the downstream, a slow consumer also holds back the upstream.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class FirstNameKatakanaForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>
) : FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.FirstNameKatakanaFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
