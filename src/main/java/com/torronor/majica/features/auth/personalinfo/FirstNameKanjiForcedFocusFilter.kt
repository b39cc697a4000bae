/*
 * Keeps only the forced first-name kanji focus changes. Collecting it collects the upstream once
 * through a forced-only collector, keeping event order and returning when the upstream completes.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class FirstNameKanjiForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged>
) : Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged>) =
        upstream.collect(FirstNameKanjiForcedFocusFilterCollector(collector))
}
