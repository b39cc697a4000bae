/*
 * Views the event flow as a flow of last-name katakana focus changes. Each collect call collects
 * the upstream anew and filters through a fresh collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent>
) : Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged>) {
        upstream.collect(LastNameKatakanaFocusChangedCollector(collector))
    }
}
