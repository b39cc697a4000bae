/*
 * Exposes the upstream event flow as a typed flow of first-name katakana focus changes. Each
 * collect call collects the upstream once, filtering through a fresh collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent>
) : Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>) {
        upstream.collect(FirstNameKatakanaFocusChangedCollector(collector))
    }
}
