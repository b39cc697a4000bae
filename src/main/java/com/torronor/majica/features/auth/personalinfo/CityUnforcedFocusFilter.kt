/*
 * Narrows city focus changes to the unforced ones. A new filtering collector wraps each collector
 * passed to collect, so separate collections share no state.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CityUnforcedFocusFilter(private val upstream: Flow<PersonalInfoEvent.CityFocusChanged>) : Flow<PersonalInfoEvent.CityFocusChanged> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.CityFocusChanged>) {
        upstream.collect(CityUnforcedFocusFilterCollector(collector))
    }
}
