/*
 * Emits the address carried by each AddressChanged event; an event of any other type makes the
 * cast throw, so the source must carry only these events.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class AddressFromEventsCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = collector.emit(
        (value as PersonalInfoEvent.AddressChanged).value
    )
}
