package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CityUnforcedFocusFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * T is unchecked: a value that is not CityFocusChanged throws ClassCastException instead of
     * being dropped.
     */
    override suspend fun emit(value: T) {
        // Forced focus events are dropped; all others are passed on.
        if (!(value as PersonalInfoEvent.CityFocusChanged).force) {
            collector.emit(value)
        }
    }
}
