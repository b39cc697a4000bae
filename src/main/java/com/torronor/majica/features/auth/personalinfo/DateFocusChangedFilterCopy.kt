/*
 * Passes through only PersonalInfoEvent.DateFocusChanged values from its upstream, in upstream
 * order, by collecting upstream with a Filter created for that call.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class DateFocusChangedFilterCopy(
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
            if (value is PersonalInfoEvent.DateFocusChanged) {
                // Emitting suspends upstream until downstream finishes, so a slow collector slows
                // the source.
                collector.emit(value)
            }
        }
    }
}
