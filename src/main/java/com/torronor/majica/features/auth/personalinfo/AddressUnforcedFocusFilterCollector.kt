package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class AddressUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be AddressFocusChanged, or this cast throws ClassCastException; forced events are
        // dropped, never queued.
        if (!(value as PersonalInfoEvent.AddressFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
