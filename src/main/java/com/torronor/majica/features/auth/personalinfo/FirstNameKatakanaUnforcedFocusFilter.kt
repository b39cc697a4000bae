/*
 * Hides forced first-name katakana focus changes from its collectors. Unforced ones pass unchanged
 * and in order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.FirstNameKatakanaFocusChanged] events whose force flag is set.
 */
internal class FirstNameKatakanaUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged>,
) : Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged> {
    /**
     * The wrapper is built per call, so this flow keeps no state and can be collected again.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaFocusChanged>) {
        upstream.collect(FirstNameKatakanaUnforcedFocusFilterCollector(collector))
    }
}
