/*
 * Wraps an event flow as a cold flow of first-name katakana focus changes. Each collect call
 * re-collects the upstream through a new filtering collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedFilter(
    private val upstream: Flow<PersonalInfoEvent>
) : Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>) {
        upstream.collect(FirstNameKatakanaFocusChangedFilterCollector(collector))
    }
}
