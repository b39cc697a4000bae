/*
 * Keeps only the forced last-name katakana focus changes. Collecting it collects the upstream
 * through a forced-only collector and completes, or fails, when the upstream does.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class LastNameKatakanaForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged>
) : Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKatakanaFocusChanged>) =
        upstream.collect(LastNameKatakanaForcedFocusFilterCollector(collector))
}
