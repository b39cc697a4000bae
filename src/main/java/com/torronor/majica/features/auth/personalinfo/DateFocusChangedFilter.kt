/*
 * Yields only PersonalInfoEvent.DateFocusChanged values from an untyped upstream flow; collect
 * hands upstream a Filter that type-checks each emitted value.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class DateFocusChangedFilter(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.DateFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.DateFocusChanged>,
    ) {
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.DateFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The is-check also rejects null, since a null value is never an instance of the event
            // type.
            if (value is PersonalInfoEvent.DateFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
