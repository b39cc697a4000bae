/*
 * Wraps a flow of focus changes but does no filtering itself: each collect starts the upstream
 * anew and hands every value to PrefectureUnforcedFocusFilterCollector, which decides what reaches
 * the collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.PrefectureFocusChanged] events whose force flag is set.
 */
internal class PrefectureUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.PrefectureFocusChanged>,
) : Flow<PersonalInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>) {
        upstream.collect(PrefectureUnforcedFocusFilterCollector(collector))
    }
}
