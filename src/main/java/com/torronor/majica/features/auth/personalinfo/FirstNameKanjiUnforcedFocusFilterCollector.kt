package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class FirstNameKanjiUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values other than FirstNameKanjiFocusChanged throw ClassCastException here; forced
        // events are discarded, and upstream simply continues.
        if (!(value as PersonalInfoEvent.FirstNameKanjiFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
