/*
 * Filters any upstream flow down to PersonalInfoEvent.AddressFocusChanged values, and nothing runs
 * until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class AddressFocusChangedFilterCopy(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.AddressFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>,
    ) {
        // Each call wraps the collector in a new Filter, so separate collections share no state
        // and each one re-runs upstream.
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.AddressFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is PersonalInfoEvent.AddressFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
