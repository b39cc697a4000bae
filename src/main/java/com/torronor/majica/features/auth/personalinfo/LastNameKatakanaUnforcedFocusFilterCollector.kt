package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaUnforcedFocusFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * T is unchecked: a value that is not LastNameKatakanaFocusChanged throws ClassCastException
     * instead of being dropped.
     */
    override suspend fun emit(value: T) {
        // Forced focus events are dropped; all others are passed on.
        if (!(value as PersonalInfoEvent.LastNameKatakanaFocusChanged).force) {
            collector.emit(value)
        }
    }
}
