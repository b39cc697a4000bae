/*
 * Hides forced first-name kanji focus changes from whoever collects it. Unforced ones pass through
 * unchanged and in upstream order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.FirstNameKanjiFocusChanged] events whose force flag is set.
 */
internal class FirstNameKanjiUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged>,
) : Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged> {
    /**
     * A new wrapper per call means each collector runs its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged>) {
        upstream.collect(FirstNameKanjiUnforcedFocusFilterCollector(collector))
    }
}
