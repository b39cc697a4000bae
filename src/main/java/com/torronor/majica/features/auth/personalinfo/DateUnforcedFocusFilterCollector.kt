package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class DateUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that isn't DateFocusChanged throws ClassCastException here; a set force flag
        // drops the event silently.
        if (!(value as PersonalInfoEvent.DateFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
