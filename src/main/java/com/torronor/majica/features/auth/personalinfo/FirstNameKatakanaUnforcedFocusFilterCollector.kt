package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events whose force flag is not set.
 */
internal class FirstNameKatakanaUnforcedFocusFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values other than FirstNameKatakanaFocusChanged throw ClassCastException here; forced
        // events are dropped and never passed on later.
        if (!(value as PersonalInfoEvent.FirstNameKatakanaFocusChanged).force) {
            downstream.emit(value)
        }
    }

}
