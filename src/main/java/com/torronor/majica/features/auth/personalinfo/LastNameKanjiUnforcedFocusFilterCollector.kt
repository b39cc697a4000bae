package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class LastNameKanjiUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be LastNameKanjiFocusChanged, or the cast throws ClassCastException; a set force
        // flag drops the event entirely.
        if (!(value as PersonalInfoEvent.LastNameKanjiFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
