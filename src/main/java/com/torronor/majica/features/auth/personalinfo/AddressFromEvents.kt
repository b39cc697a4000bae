/*
 * Turns a stream of personal info events into address values by collecting the source through a
 * collector that unwraps each event.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressFromEvents(
    private val source: Flow<PersonalInfoEvent>
) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>
    ) = source.collect(
        AddressFromEventsCollector(collector)
    )
}
