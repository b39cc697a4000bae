/*
 * Collection is cold and per collector: the upstream runs anew for each collect call. Its events
 * reach the collector in order through a force-checking wrapper.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that skips [PersonalInfoEvent.DateFocusChanged] events whose force flag is set.
 */
internal class DateUnforcedFocusFilter(
    private val upstream: Flow<PersonalInfoEvent.DateFocusChanged>,
) : Flow<PersonalInfoEvent.DateFocusChanged> {
    /**
     * A forced event returns from the wrapper at once, so the upstream moves on to its next event.
     */
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.DateFocusChanged>) {
        upstream.collect(DateUnforcedFocusFilterCollector(collector))
    }
}
