/*
 * Narrows an untyped event flow to prefecture focus changes. Each collect runs a fresh upstream
 * collection through Filter, which forwards only the matching events to the collector.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class PrefectureFocusChangedFilter(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>,
    ) {
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Other event types and nulls are dropped quietly, and nothing is thrown.
            if (value is PersonalInfoEvent.PrefectureFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
