/*
 * Keeps only the unforced gender focus changes. Collect wraps the given collector and runs the
 * upstream through it, returning when the upstream completes.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class GenderUnforcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.GenderFocusChanged>
) : Flow<PersonalInfoEvent.GenderFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.GenderFocusChanged>) =
        upstream.collect(GenderUnforcedFocusFilterCollector(collector))
}
