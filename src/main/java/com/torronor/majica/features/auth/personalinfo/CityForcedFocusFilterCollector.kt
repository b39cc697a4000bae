/*
 * Passes a city focus change downstream only when its force flag is set. Unforced ones are
 * dropped, and nothing is buffered.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class CityForcedFocusFilterCollector(
    val downstream: FlowCollector<PersonalInfoEvent.CityFocusChanged>
) : FlowCollector<PersonalInfoEvent.CityFocusChanged> {

    override suspend fun emit(value: PersonalInfoEvent.CityFocusChanged) {
        if (value.force) {
            downstream.emit(value)
        }
    }
}
