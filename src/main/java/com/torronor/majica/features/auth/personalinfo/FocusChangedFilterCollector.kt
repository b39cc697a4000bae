/*
 * Passes on to the wrapped collector only the FocusChanged events of whatever flow it collects;
 * any other event returns at once.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.FocusChanged) upstream.emit(value as T)
    }
}
