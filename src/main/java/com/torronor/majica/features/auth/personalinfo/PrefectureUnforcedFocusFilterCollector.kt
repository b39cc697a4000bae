package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class PrefectureUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be PrefectureFocusChanged, or this cast throws ClassCastException; events with
        // force set are dropped, not held back.
        if (!(value as PersonalInfoEvent.PrefectureFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
