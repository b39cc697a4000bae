/*
 * FocusMovedFilterCopy wraps its collector in this class, which forwards FocusMoved events in
 * arrival order and discards all others.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FocusMovedFilterCopyCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<PersonalInfoEvent> {
    override suspend fun emit(value: PersonalInfoEvent) {
        if (value is PersonalInfoEvent.FocusMoved) upstream.emit(value as T)
    }
}
