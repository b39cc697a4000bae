/*
 * Narrows an untyped upstream flow to PersonalInfoEvent.AddressFocusChanged values. Each
 * collection runs upstream through a new Filter, which forwards matching values and drops
 * everything else, null included.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class AddressFocusChangedFilter(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.AddressFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>,
    ) {
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is PersonalInfoEvent.AddressFocusChanged) {
                // Suspends until the downstream collector has handled the event, so upstream waits
                // for it before emitting more.
                collector.emit(value)
            }
        }
    }
}
