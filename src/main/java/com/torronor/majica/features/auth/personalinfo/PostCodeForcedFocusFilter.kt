/*
 * Keeps only the forced post code focus changes. Each collect runs the upstream once through a new
 * forced-only collector, keeping event order.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class PostCodeForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.PostCodeFocusChanged>
) : Flow<PersonalInfoEvent.PostCodeFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PostCodeFocusChanged>) =
        upstream.collect(PostCodeForcedFocusFilterCollector(collector))
}
