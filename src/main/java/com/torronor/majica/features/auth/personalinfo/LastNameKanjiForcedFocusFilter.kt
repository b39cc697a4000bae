/*
 * Keeps only the forced last-name kanji focus changes. Each collect runs the upstream once through
 * a fresh forced-only collector, in order, with nothing buffered between them.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class LastNameKanjiForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.LastNameKanjiFocusChanged>
) : Flow<PersonalInfoEvent.LastNameKanjiFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKanjiFocusChanged>) =
        upstream.collect(LastNameKanjiForcedFocusFilterCollector(collector))
}
