/*
 * Hides forced last-name kanji focus changes from its collectors. The rest pass unchanged and in
 * upstream order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.LastNameKanjiFocusChanged] events whose force flag is set.
 */
internal class LastNameKanjiUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.LastNameKanjiFocusChanged>,
) : Flow<PersonalInfoEvent.LastNameKanjiFocusChanged> {
    /**
     * Each call wraps its own collector and collects the upstream anew, so the flow holds no state
     * of its own.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged>) {
        upstream.collect(LastNameKanjiUnforcedFocusFilterCollector(collector))
    }
}
