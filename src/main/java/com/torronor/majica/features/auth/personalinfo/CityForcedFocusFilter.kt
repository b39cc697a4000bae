/*
 * Narrows city focus changes to the forced ones, the opposite of the unforced filter. Each collect
 * runs the upstream once through a new forced-only collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class CityForcedFocusFilter(
    val upstream: Flow<PersonalInfoEvent.CityFocusChanged>
) : Flow<PersonalInfoEvent.CityFocusChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.CityFocusChanged>) =
        upstream.collect(CityForcedFocusFilterCollector(collector))
}
