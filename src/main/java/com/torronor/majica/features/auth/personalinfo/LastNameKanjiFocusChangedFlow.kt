/*
 * Presents the personal-info event flow as a flow of last-name kanji focus changes. Each collect
 * call collects the upstream through a filtering collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent>
) : Flow<PersonalInfoEvent.LastNameKanjiFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged>) {
        upstream.collect(LastNameKanjiFocusChangedCollector(collector))
    }
}
