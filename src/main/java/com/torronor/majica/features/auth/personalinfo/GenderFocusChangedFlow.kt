/*
 * Turns a personal-info event flow into a cold flow of gender focus changes. Every collect call
 * starts a new upstream collection with a filtering collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent>
) : Flow<PersonalInfoEvent.GenderFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.GenderFocusChanged>) {
        upstream.collect(GenderFocusChangedCollector(collector))
    }
}
