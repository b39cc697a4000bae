/*
 * Keeps only the forced first-name katakana focus changes. Each collect runs the upstream through
 * a new forced-only collector and completes when the upstream does, with nothing buffered.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class FirstNameKatakanaForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged>
) : Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>) =
        upstream.collect(FirstNameKatakanaForcedFocusFilterCollector(collector))
}
